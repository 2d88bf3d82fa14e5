/*
 * Binds the include_danmaku_contain layout by inflating it directly into a parent the caller
 * supplies and then reading three required views from that parent. There is no detached form: the
 * binding's root is the parent, not a view created by the layout. bind finds an ImageView, a
 * LiveLevelImageView and a MicoTextView by id. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

@SuppressWarnings("all")
public final class IncludeDanmakuContainBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView idUserAdminView;

    @NonNull
    public final LiveLevelImageView idUserLevelIv;

    @NonNull
    public final MicoTextView idUserNameTv;

    private IncludeDanmakuContainBinding(@NonNull View rootView, @NonNull ImageView idUserAdminView,
            @NonNull LiveLevelImageView idUserLevelIv, @NonNull MicoTextView idUserNameTv) {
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
    public static IncludeDanmakuContainBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message parent, because inflation needs a container
        // to add the layout's views to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the inflated views to parent, and bind is then given
        // parent, so the lookups search everything parent holds. A view with the same id that is
        // already in parent may be found before the new one.
        inflater.inflate(LayoutIdRes.include_danmaku_contain, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeDanmakuContainBinding bind(@NonNull View rootView) {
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
            MicoTextView idUserNameTv = rootView.findViewById(id);
            if (idUserNameTv == null) {
                break missingId;
            }

            return new IncludeDanmakuContainBinding(rootView, idUserAdminView, idUserLevelIv, idUserNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
