/*
 * Binds the live play center layout, a LinearLayout root containing the lucky wheel ImageView and
 * its LinearLayout container, to typed fields. inflate builds the view tree and forwards it to
 * bind. bind looks up the image view first and the container second. The binding is created only
 * when both are found; otherwise a NullPointerException names the first missing resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class FragmentLivePlayCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idLuckyWheelIv;

    @NonNull
    public final LinearLayout idLuckyWheelLl;

    private FragmentLivePlayCenterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView idLuckyWheelIv, @NonNull LinearLayout idLuckyWheelLl) {
        this.rootView = rootView;
        this.idLuckyWheelIv = idLuckyWheelIv;
        this.idLuckyWheelLl = idLuckyWheelLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLivePlayCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLivePlayCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachment is done separately below, so a null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(LayoutRes2.fragment_live_play_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLivePlayCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes2.id_lucky_wheel_iv;
            // findViewById searches the root and its descendants, so the image may sit at any
            // depth in the layout.
            ImageView idLuckyWheelIv = rootView.findViewById(id);
            if (idLuckyWheelIv == null) {
                break missingId;
            }

            id = IdRes2.id_lucky_wheel_ll;
            LinearLayout idLuckyWheelLl = rootView.findViewById(id);
            if (idLuckyWheelLl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here.
            return new FragmentLivePlayCenterBinding((LinearLayout) rootView, idLuckyWheelIv, idLuckyWheelLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
