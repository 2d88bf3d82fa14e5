/*
 * Binds four typed child views of a layout that is inflated directly into a caller's parent: a
 * content text view, a decorated avatar, a level image and a name text view. inflate places the
 * layout's views into the parent and passes the parent to bind. bind finds each child by id and
 * builds the binding only when all four exist. The root is the parent container, so getRoot
 * returns what the caller supplied.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutMegaphoneUserinfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MicoTextView idContentTxtTv;
    @NonNull
    public final DecorateAvatarImageView idUserAvatarDaiv;
    @NonNull
    public final LiveLevelImageView idUserLevelLliv;
    @NonNull
    public final MicoTextView idUserNameTv;

    private IncludeLayoutMegaphoneUserinfoBinding(@NonNull View rootView,
                                                  @NonNull MicoTextView idContentTxtTv,
                                                  @NonNull DecorateAvatarImageView idUserAvatarDaiv,
                                                  @NonNull LiveLevelImageView idUserLevelLliv,
                                                  @NonNull MicoTextView idUserNameTv) {
        this.rootView = rootView;
        this.idContentTxtTv = idContentTxtTv;
        this.idUserAvatarDaiv = idUserAvatarDaiv;
        this.idUserLevelLliv = idUserLevelLliv;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutMegaphoneUserinfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Lookups run in constructor-argument order; a layout lacking both the avatar and the
            // name view reports the avatar id, because it is checked first.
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

            return new IncludeLayoutMegaphoneUserinfoBinding(rootView, idContentTxtTv,
                    idUserAvatarDaiv, idUserLevelLliv, idUserNameTv);
        }
        // Only a break reaches here; getResourceName gives the readable name of the failing id for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLayoutMegaphoneUserinfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Two-argument inflate with a non-null parent attaches the inflated views to it, so bind
        // can find them under parent.
        inflater.inflate(LayoutIdRes.include_layout_megaphone_userinfo, parent);
        return IncludeLayoutMegaphoneUserinfoBinding.bind(parent);
    }
}
