/*
 * Binds the include_live_user_list layout: a RelativeLayout root holding a close ImageView and a
 * UserListRecyclerView. inflate builds the tree and passes it to bind, which looks up both
 * children by id. If either is absent, bind throws a NullPointerException naming the first one
 * missing; otherwise it wraps both with the root in a binding whose fields are final.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.toppanel.widget.UserListRecyclerView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeLiveUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idLiveCloseBtnIv;

  @NonNull
  public final UserListRecyclerView idLiveViewerList;

  private IncludeLiveUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idLiveCloseBtnIv, @NonNull UserListRecyclerView idLiveViewerList) {
    this.rootView = rootView;
    this.idLiveCloseBtnIv = idLiveCloseBtnIv;
    this.idLiveViewerList = idLiveViewerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root. It is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.include_live_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveUserListBinding bind(@NonNull View rootView) {
    int id;
    // The close button is checked before the viewer list, so when both are missing the error names
    // id_live_close_btn_iv.
    missingId: {
      id = IdRes.id_live_close_btn_iv;
      ImageView idLiveCloseBtnIv = rootView.findViewById(id);
      if (idLiveCloseBtnIv == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_list;
      UserListRecyclerView idLiveViewerList = rootView.findViewById(id);
      if (idLiveViewerList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IncludeLiveUserListBinding((RelativeLayout) rootView, idLiveCloseBtnIv, idLiveViewerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
