/*
 * Binds the friend PK time-choice layout to typed fields: an invite TextView, a back
 * LibxImageView, four tv_pk_time TextViews, a LinearLayout, three tv_pk_time_test_sec TextViews,
 * and the root RelativeLayout, which is held twice. Inflation goes through either inflate overload
 * and ends in bind. bind finds ten children by ID and reuses the root for the container field. The
 * binding exists only if every lookup succeeds, and each field is final and set once.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

public final class LayoutChooseFriendPkTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btInviteFriend;

    @NonNull
    public final LibxImageView ivBackPkFriendChooseTime;

    @NonNull
    public final LinearLayout llPkTimeTestContainer;

    /**
     * Holds the same RelativeLayout object as rootView. No separate lookup is made for it, so it
     * is non-null whenever the binding exists.
     */
    @NonNull
    public final RelativeLayout pkFriendChooseTimeContainer;

    @NonNull
    public final TextView tvPkTime15;

    @NonNull
    public final TextView tvPkTime30;

    @NonNull
    public final TextView tvPkTime5;

    @NonNull
    public final TextView tvPkTime60;

    @NonNull
    public final TextView tvPkTimeTestSec10;

    @NonNull
    public final TextView tvPkTimeTestSec30;

    @NonNull
    public final TextView tvPkTimeTestSec60;

    private LayoutChooseFriendPkTimeBinding(@NonNull RelativeLayout rootView,
                                            @NonNull TextView btInviteFriend,
                                            @NonNull LibxImageView ivBackPkFriendChooseTime,
                                            @NonNull LinearLayout llPkTimeTestContainer,
                                            @NonNull RelativeLayout pkFriendChooseTimeContainer,
                                            @NonNull TextView tvPkTime15,
                                            @NonNull TextView tvPkTime30,
                                            @NonNull TextView tvPkTime5,
                                            @NonNull TextView tvPkTime60,
                                            @NonNull TextView tvPkTimeTestSec10,
                                            @NonNull TextView tvPkTimeTestSec30,
                                            @NonNull TextView tvPkTimeTestSec60) {
        this.rootView = rootView;
        this.btInviteFriend = btInviteFriend;
        this.ivBackPkFriendChooseTime = ivBackPkFriendChooseTime;
        this.llPkTimeTestContainer = llPkTimeTestContainer;
        this.pkFriendChooseTimeContainer = pkFriendChooseTimeContainer;
        this.tvPkTime15 = tvPkTime15;
        this.tvPkTime30 = tvPkTime30;
        this.tvPkTime5 = tvPkTime5;
        this.tvPkTime60 = tvPkTime60;
        this.tvPkTimeTestSec10 = tvPkTimeTestSec10;
        this.tvPkTimeTestSec30 = tvPkTimeTestSec30;
        this.tvPkTimeTestSec60 = tvPkTimeTestSec60;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseFriendPkTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChooseFriendPkTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params come from the parent but the view is added
        // only by addView. attachToParent true with a null parent throws there.
        View root = inflater.inflate(LayoutIdRes.layout_choose_friend_pk_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChooseFriendPkTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The shared id variable tracks the ID being looked up. A break leaves it on the
            // failed ID, which the code after the block turns into the exception text.
            id = IdRes.bt_invite_friend;
            TextView btInviteFriend = rootView.findViewById(id);
            if (btInviteFriend == null) {
                break missingId;
            }

            id = IdRes.iv_back_pk_friend_choose_time;
            LibxImageView ivBackPkFriendChooseTime = rootView.findViewById(id);
            if (ivBackPkFriendChooseTime == null) {
                break missingId;
            }

            id = IdRes.ll_pk_time_test_container;
            LinearLayout llPkTimeTestContainer = rootView.findViewById(id);
            if (llPkTimeTestContainer == null) {
                break missingId;
            }

            // The root view is itself the container
            RelativeLayout pkFriendChooseTimeContainer = (RelativeLayout) rootView;

            // Lookups follow the order 15, 30, 5, 60, which is string order rather than numeric
            // order. So if tv_pk_time_30 and tv_pk_time_5 were both absent, the message would name
            // tv_pk_time_30.
            id = IdRes.tv_pk_time_15;
            TextView tvPkTime15 = rootView.findViewById(id);
            if (tvPkTime15 == null) {
                break missingId;
            }

            id = IdRes.tv_pk_time_30;
            TextView tvPkTime30 = rootView.findViewById(id);
            if (tvPkTime30 == null) {
                break missingId;
            }

            id = IdRes.tv_pk_time_5;
            TextView tvPkTime5 = rootView.findViewById(id);
            if (tvPkTime5 == null) {
                break missingId;
            }

            id = IdRes.tv_pk_time_60;
            TextView tvPkTime60 = rootView.findViewById(id);
            if (tvPkTime60 == null) {
                break missingId;
            }

            // These three are checked last, so they are reported only when every earlier ID was
            // found.
            id = IdRes.tv_pk_time_test_sec_10;
            TextView tvPkTimeTestSec10 = rootView.findViewById(id);
            if (tvPkTimeTestSec10 == null) {
                break missingId;
            }

            id = IdRes.tv_pk_time_test_sec_30;
            TextView tvPkTimeTestSec30 = rootView.findViewById(id);
            if (tvPkTimeTestSec30 == null) {
                break missingId;
            }

            id = IdRes.tv_pk_time_test_sec_60;
            TextView tvPkTimeTestSec60 = rootView.findViewById(id);
            if (tvPkTimeTestSec60 == null) {
                break missingId;
            }

            // By now the root has already been cast once for the container field. A root that is
            // not a RelativeLayout therefore fails earlier with ClassCastException, before any
            // tv_pk_time lookup.
            return new LayoutChooseFriendPkTimeBinding((RelativeLayout) rootView, btInviteFriend,
                    ivBackPkFriendChooseTime, llPkTimeTestContainer, pkFriendChooseTimeContainer, tvPkTime15,
                    tvPkTime30, tvPkTime5, tvPkTime60, tvPkTimeTestSec10, tvPkTimeTestSec30, tvPkTimeTestSec60
            );
        }
        // getResourceName gives the package:id/entry form of the failed ID; for example, the
        // message ends in id/bt_invite_friend when the invite button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
