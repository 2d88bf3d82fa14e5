/*
 * Binds seven required views of layout_sticker_edit_container: two MicoTextViews, two ImageViews,
 * a LinearLayout, a RelativeLayout and a LibxViewPager. The only inflate method puts the layout's
 * content straight into a caller-supplied parent, and the binding uses that parent as its root.
 * getRoot therefore returns the parent, not a view created from the layout. bind checks the seven
 * ids in order and throws, naming the first one it cannot find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import libx.android.design.viewpager.LibxViewPager;

import widget.ui.textview.MicoTextView;

public final class LayoutStickerEditContainerBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view reached bind. Through inflate, that is the
     * parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MicoTextView ivStickerCancel;

    @NonNull
    public final ImageView ivStickerIcon;

    @NonNull
    public final ImageView ivStickerText;

    @NonNull
    public final LinearLayout llStickerToolbar;

    @NonNull
    public final RelativeLayout rlEditSticker;

    @NonNull
    public final LibxViewPager stickerViewPager;

    @NonNull
    public final MicoTextView tvStickerDone;

    private LayoutStickerEditContainerBinding(@NonNull View rootView,
                                              @NonNull MicoTextView ivStickerCancel,
                                              @NonNull ImageView ivStickerIcon,
                                              @NonNull ImageView ivStickerText,
                                              @NonNull LinearLayout llStickerToolbar,
                                              @NonNull RelativeLayout rlEditSticker,
                                              @NonNull LibxViewPager stickerViewPager,
                                              @NonNull MicoTextView tvStickerDone) {
        this.rootView = rootView;
        this.ivStickerCancel = ivStickerCancel;
        this.ivStickerIcon = ivStickerIcon;
        this.ivStickerText = ivStickerText;
        this.llStickerToolbar = llStickerToolbar;
        this.rlEditSticker = rlEditSticker;
        this.stickerViewPager = stickerViewPager;
        this.tvStickerDone = tvStickerDone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStickerEditContainerBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is parent. No
        // overload inflates this layout without a parent.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, so no addView step
        // follows.
        inflater.inflate(LayoutIdRes.layout_sticker_edit_container, parent);
        // Binding against the parent means lookups search all of its descendants, not only the
        // views just inflated.
        return bind(parent);
    }

    @NonNull
    public static LayoutStickerEditContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a null breaks out of the block, id
        // identifies the missing view. For example, if the toolbar is absent, the first three
        // lookups succeed and ll_sticker_toolbar is reported.
        missingId:
        {
            id = IdRes.iv_sticker_cancel;
            MicoTextView ivStickerCancel = rootView.findViewById(id);
            if (ivStickerCancel == null) {
                break missingId;
            }

            id = IdRes.iv_sticker_icon;
            ImageView ivStickerIcon = rootView.findViewById(id);
            if (ivStickerIcon == null) {
                break missingId;
            }

            id = IdRes.iv_sticker_text;
            ImageView ivStickerText = rootView.findViewById(id);
            if (ivStickerText == null) {
                break missingId;
            }

            id = IdRes.ll_sticker_toolbar;
            LinearLayout llStickerToolbar = rootView.findViewById(id);
            if (llStickerToolbar == null) {
                break missingId;
            }

            id = IdRes.rl_edit_sticker;
            RelativeLayout rlEditSticker = rootView.findViewById(id);
            if (rlEditSticker == null) {
                break missingId;
            }

            id = IdRes.sticker_view_pager;
            LibxViewPager stickerViewPager = rootView.findViewById(id);
            if (stickerViewPager == null) {
                break missingId;
            }

            id = IdRes.tv_sticker_done;
            MicoTextView tvStickerDone = rootView.findViewById(id);
            if (tvStickerDone == null) {
                break missingId;
            }

            // The root is passed through uncast, so any View type is accepted here.
            return new LayoutStickerEditContainerBinding(rootView, ivStickerCancel, ivStickerIcon, ivStickerText, llStickerToolbar, rlEditSticker, stickerViewPager, tvStickerDone);
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
