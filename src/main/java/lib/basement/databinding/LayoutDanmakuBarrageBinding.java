/*
 * Binds the danmaku barrage layout, a RelativeLayout root holding a DecorateAvatarImageView, two
 * LinearLayouts and a MicoTextView, to final typed fields. Inflation through either overload ends
 * in bind, which resolves the four children by ID in order. bind builds the binding only if all
 * four are present; otherwise it names the first absent one in a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutDanmakuBarrageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DecorateAvatarImageView danmakuAvatar;

    @NonNull
    public final LinearLayout danmakuContainer;

    @NonNull
    public final LinearLayout llNameLevelContainer;

    @NonNull
    public final MicoTextView tvBarrageContent;

    private LayoutDanmakuBarrageBinding(@NonNull RelativeLayout rootView,
                                        @NonNull DecorateAvatarImageView danmakuAvatar,
                                        @NonNull LinearLayout danmakuContainer,
                                        @NonNull LinearLayout llNameLevelContainer,
                                        @NonNull MicoTextView tvBarrageContent) {
        this.rootView = rootView;
        this.danmakuAvatar = danmakuAvatar;
        this.danmakuContainer = danmakuContainer;
        this.llNameLevelContainer = llNameLevelContainer;
        this.tvBarrageContent = tvBarrageContent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDanmakuBarrageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDanmakuBarrageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, and addView attaches the view, so
        // the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.layout_danmaku_barrage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDanmakuBarrageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in this order: avatar, container, name-level container, content. The
            // break stops at the first null, so only one missing ID is reported even if several
            // are absent.
            id = IdRes.danmaku_avatar;
            DecorateAvatarImageView danmakuAvatar = rootView.findViewById(id);
            if (danmakuAvatar == null) {
                break missingId;
            }

            id = IdRes.danmaku_container;
            LinearLayout danmakuContainer = rootView.findViewById(id);
            if (danmakuContainer == null) {
                break missingId;
            }

            id = IdRes.ll_name_level_container;
            LinearLayout llNameLevelContainer = rootView.findViewById(id);
            if (llNameLevelContainer == null) {
                break missingId;
            }

            id = IdRes.tv_barrage_content;
            MicoTextView tvBarrageContent = rootView.findViewById(id);
            if (tvBarrageContent == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Otherwise it fails with
            // ClassCastException, after all four lookups have passed.
            return new LayoutDanmakuBarrageBinding((RelativeLayout) rootView,
                    danmakuAvatar,
                    danmakuContainer,
                    llNameLevelContainer,
                    tvBarrageContent);
        }
        // Converts the failed ID into its package:id/entry name; for example, the message ends in
        // id/tv_barrage_content if the content text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
