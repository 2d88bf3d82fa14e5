/*
 * Binds the turntable coin-restoration dialog, whose FrameLayout root holds a confirm text, a
 * background image, a close image and a content text. inflate creates the view tree and always
 * delegates to bind. bind resolves the four children by id in a fixed order and constructs the
 * binding only when all of them are present. The first missing id raises a NullPointerException
 * that names it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogTurntableCoinRestorationBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind casts the incoming root to FrameLayout, which fails for any
     * other root class.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as TextView although it acts as the confirm control, so any TextView subclass under
     * this id is accepted.
     */
    @NonNull
    public final TextView btSureTurntableCoin;
    @NonNull
    public final ImageView ivBgTurntableCoin;
    @NonNull
    public final ImageView ivCloseTurntableCoin;
    @NonNull
    public final TextView tvContentTurntableCoin;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private DialogTurntableCoinRestorationBinding(@NonNull FrameLayout rootView,
                                                  @NonNull TextView btSureTurntableCoin,
                                                  @NonNull ImageView ivBgTurntableCoin,
                                                  @NonNull ImageView ivCloseTurntableCoin,
                                                  @NonNull TextView tvContentTurntableCoin) {
        this.rootView = rootView;
        this.btSureTurntableCoin = btSureTurntableCoin;
        this.ivBgTurntableCoin = ivBgTurntableCoin;
        this.ivCloseTurntableCoin = ivCloseTurntableCoin;
        this.tvContentTurntableCoin = tvContentTurntableCoin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurntableCoinRestorationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurntableCoinRestorationBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Attach is fixed to false so that bind gets the inflated root; the parent only supplies
        // layout params. The manual addView below needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_turntable_coin_restoration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurntableCoinRestorationBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a break it identifies the absent view.
        int id;
        // Finishing all four lookups returns from inside the block; a break skips that return and
        // reaches the exception.
        missingId: {
            id = IdRes.bt_sure_turntable_coin;
            TextView btSureTurntableCoin = (TextView) rootView.findViewById(id);
            if (btSureTurntableCoin == null) {
                break missingId;
            }

            id = IdRes.iv_bg_turntable_coin;
            ImageView ivBgTurntableCoin = (ImageView) rootView.findViewById(id);
            if (ivBgTurntableCoin == null) {
                break missingId;
            }

            id = IdRes.iv_close_turntable_coin;
            ImageView ivCloseTurntableCoin = (ImageView) rootView.findViewById(id);
            if (ivCloseTurntableCoin == null) {
                break missingId;
            }

            id = IdRes.tv_content_turntable_coin;
            TextView tvContentTurntableCoin = (TextView) rootView.findViewById(id);
            if (tvContentTurntableCoin == null) {
                break missingId;
            }

            return new DialogTurntableCoinRestorationBinding((FrameLayout) rootView, btSureTurntableCoin,
                    ivBgTurntableCoin, ivCloseTurntableCoin, tvContentTurntableCoin);
        }
        // If, say, iv_close_turntable_coin is absent, id equals IdRes.iv_close_turntable_coin
        // here, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
