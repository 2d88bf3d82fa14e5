/*
 * Binds a floating-view layout made of a FrameLayout root with a close ImageView, an avatar
 * LibxFrescoImageView and a LiveWaterAnim. inflate creates the tree and passes it to bind, which
 * looks up the three children in that order. It builds the binding only when all three are present
 * and otherwise throws, naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveWaterAnim;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutPartyFloatViewBinding implements ViewBinding {
    @NonNull
    public final ImageView btClose;
    @NonNull
    public final LibxFrescoImageView ptWindowAvatar;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LiveWaterAnim waterAnim;

    /**
     * The arguments arrive in the same order bind finds them: close button, avatar, water
     * animation.
     */
    private LayoutPartyFloatViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LibxFrescoImageView libxFrescoImageView, @NonNull LiveWaterAnim liveWaterAnim) {
        this.rootView = frameLayout;
        this.btClose = imageView;
        this.ptWindowAvatar = libxFrescoImageView;
        this.waterAnim = liveWaterAnim;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPartyFloatViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyFloatViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the returned view is the layout's own root, which bind then
        // casts to FrameLayout.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_float_view, viewGroup, false);
        // Attaching happens only when asked for, and it needs a non-null parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyFloatViewBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. If the avatar is absent, for example, the message
        // below names id_pt_window_avatar, and the water animation is never looked up.
        int i = IdRes.bt_close;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = IdRes.id_pt_window_avatar;
            LibxFrescoImageView libxFrescoImageView = (LibxFrescoImageView) view.findViewById(i);
            if (libxFrescoImageView != null) {
                i = IdRes.water_anim;
                LiveWaterAnim liveWaterAnim = (LiveWaterAnim) view.findViewById(i);
                if (liveWaterAnim != null) {
                    // The root is cast only here, after all three children were found; a root of
                    // another type throws ClassCastException.
                    return new LayoutPartyFloatViewBinding((FrameLayout) view, imageView, libxFrescoImageView, liveWaterAnim);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
