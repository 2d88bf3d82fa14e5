/*
 * Binds the include_danmaku_contain_riching_text layout into a parent the caller supplies. It uses
 * the same three ids as the plain danmaku binding, but idUserNameTv is typed as
 * LiveChattingMsgTextView. inflate adds the layout's views to parent and bind looks them up there,
 * so getRoot returns that parent. A missing id stops binding with a NullPointerException that
 * names it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.msg.widget.LiveChattingMsgTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

@SuppressWarnings("all")
public final class IncludeDanmakuContainRichingTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView idUserAdminView;

    @NonNull
    public final LiveLevelImageView idUserLevelIv;

    /**
     * Found under id_user_name_tv; assigning the findViewById result to LiveChattingMsgTextView
     * means a different text view type under that id throws ClassCastException.
     */
    @NonNull
    public final LiveChattingMsgTextView idUserNameTv;

    private IncludeDanmakuContainRichingTextBinding(@NonNull View rootView,
            @NonNull ImageView idUserAdminView, @NonNull LiveLevelImageView idUserLevelIv,
            @NonNull LiveChattingMsgTextView idUserNameTv) {
        this.rootView = rootView;
        this.idUserAdminView = idUserAdminView;
        this.idUserLevelIv = idUserLevelIv;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDanmakuContainRichingTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null explicitly, because the layout is attached to parent and parent becomes the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIdRes.include_danmaku_contain_riching_text, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeDanmakuContainRichingTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = IdRes.id_user_admin_view;
            ImageView idUserAdminView = rootView.findViewById(id);
            if (idUserAdminView == null) {
                break missingId;
            }

            id = IdRes.id_user_level_iv;
            LiveLevelImageView idUserLevelIv = rootView.findViewById(id);
            if (idUserLevelIv == null) {
                break missingId;
            }

            id = IdRes.id_user_name_tv;
            LiveChattingMsgTextView idUserNameTv = rootView.findViewById(id);
            if (idUserNameTv == null) {
                break missingId;
            }

            // When bind is reached through inflate, rootView is the caller's parent, so the
            // binding points at a container that the layout did not create.
            return new IncludeDanmakuContainRichingTextBinding(rootView, idUserAdminView, idUserLevelIv, idUserNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
