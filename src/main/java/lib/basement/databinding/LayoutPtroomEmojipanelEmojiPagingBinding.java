/*
 * Binds an emoji paging layout, rooted in a FrameLayout, to a LibxPagerIndicator and a ViewPager2
 * found under the id_gifts_paging_pi and id_gifts_paging_vp IDs. bind resolves the indicator first
 * and the pager second. It returns a binding only when both exist, and otherwise throws a
 * NullPointerException that names the absent ID. Both inflate overloads route through bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

public final class LayoutPtroomEmojipanelEmojiPagingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxPagerIndicator idGiftsPagingPi;

    @NonNull
    public final ViewPager2 idGiftsPagingVp;

    private LayoutPtroomEmojipanelEmojiPagingBinding(@NonNull FrameLayout rootView,
        @NonNull LibxPagerIndicator idGiftsPagingPi, @NonNull ViewPager2 idGiftsPagingVp) {
        this.rootView = rootView;
        this.idGiftsPagingPi = idGiftsPagingPi;
        this.idGiftsPagingVp = idGiftsPagingVp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPtroomEmojipanelEmojiPagingBinding bind(@NonNull View rootView) {
        int id;
        // The indicator is looked up first, so a layout lacking both views reports
        // id_gifts_paging_pi.
        missingId: {
            id = IdRes.id_gifts_paging_pi;
            LibxPagerIndicator idGiftsPagingPi = rootView.findViewById(id);
            if (idGiftsPagingPi == null) {
                break missingId;
            }

            id = IdRes.id_gifts_paging_vp;
            ViewPager2 idGiftsPagingVp = rootView.findViewById(id);
            if (idGiftsPagingVp == null) {
                break missingId;
            }

            // The root is cast only here. It must be a FrameLayout, or a ClassCastException
            // follows the successful lookups.
            return new LayoutPtroomEmojipanelEmojiPagingBinding((FrameLayout) rootView,
                idGiftsPagingPi, idGiftsPagingVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtroomEmojipanelEmojiPagingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtroomEmojipanelEmojiPagingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because attachToParent decides attachment below. A non-null
        // parent still lets the inflater give the root matching layout params.
        View root = inflater.inflate(LayoutIdRes.layout_ptroom_emojipanel_emoji_paging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
