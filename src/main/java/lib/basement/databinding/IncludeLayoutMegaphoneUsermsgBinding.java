/*
 * Binds a layout whose root is a LinearLayout holding a content text view, a decorated avatar, a
 * level image and a name text view. The root is also exposed as idContentClickLl, so those two
 * fields point at the same view object. inflate builds a detached root, adds it to a parent only
 * when asked, and then bind finds the four children by id beneath that root. bind throws if any
 * child is missing, and throws ClassCastException if the root is not a LinearLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutMegaphoneUsermsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root rather than looking up a child.
     */
    @NonNull
    public final LinearLayout idContentClickLl;
    @NonNull
    public final MicoTextView idContentTxtTv;
    @NonNull
    public final DecorateAvatarImageView idUserAvatarDaiv;
    @NonNull
    public final LiveLevelImageView idUserLevelLliv;
    @NonNull
    public final MicoTextView idUserNameTv;

    private IncludeLayoutMegaphoneUsermsgBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout idContentClickLl,
                                                 @NonNull MicoTextView idContentTxtTv,
                                                 @NonNull DecorateAvatarImageView idUserAvatarDaiv,
                                                 @NonNull LiveLevelImageView idUserLevelLliv,
                                                 @NonNull MicoTextView idUserNameTv) {
        this.rootView = rootView;
        this.idContentClickLl = idContentClickLl;
        this.idContentTxtTv = idContentTxtTv;
        this.idUserAvatarDaiv = idUserAvatarDaiv;
        this.idUserLevelLliv = idUserLevelLliv;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutMegaphoneUsermsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutMegaphoneUsermsgBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent shape the root's
        // layout params without adding it; adding happens below only on request. attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(LayoutIdRes.include_layout_megaphone_usermsg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutMegaphoneUsermsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // When the root is some other view type, this cast fails with ClassCastException
            // instead of the missing-view error.
            LinearLayout idContentClickLl = (LinearLayout) rootView;

            id = IdRes.id_content_txt_tv;
            MicoTextView idContentTxtTv = rootView.findViewById(id);
            if (idContentTxtTv == null) {
                break missingId;
            }

            id = IdRes.id_user_avatar_daiv;
            DecorateAvatarImageView idUserAvatarDaiv = rootView.findViewById(id);
            if (idUserAvatarDaiv == null) {
                break missingId;
            }

            id = IdRes.id_user_level_lliv;
            LiveLevelImageView idUserLevelLliv = rootView.findViewById(id);
            if (idUserLevelLliv == null) {
                break missingId;
            }

            id = IdRes.id_user_name_tv;
            MicoTextView idUserNameTv = rootView.findViewById(id);
            if (idUserNameTv == null) {
                break missingId;
            }

            return new IncludeLayoutMegaphoneUsermsgBinding((LinearLayout) rootView,
                    idContentClickLl, idContentTxtTv, idUserAvatarDaiv, idUserLevelLliv, idUserNameTv);
        }
        // Only the four child lookups can break out, so the message always names one of their ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
