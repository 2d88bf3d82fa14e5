/*
 * Gives typed access to the item_layout_intereststag_searching_user layout: a LinearLayout root
 * holding an InterestsFlowLayout, two plain Views and a LiveLevelImageView. Both inflate overloads
 * end in bind, which looks up the four children by id. If one is missing, bind throws a
 * NullPointerException naming the first one, so an instance exists only when all four are present.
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
import com.lanvalix.md.user.ui.InterestsFlowLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ItemLayoutIntereststagSearchingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterestsFlowLayout idLabelFlv;

  @NonNull
  public final View idLineView;

  @NonNull
  public final View idOnlineDirectView;

  @NonNull
  public final LiveLevelImageView idUserLevelView;

  private ItemLayoutIntereststagSearchingUserBinding(@NonNull LinearLayout rootView,
      @NonNull InterestsFlowLayout idLabelFlv, @NonNull View idLineView,
      @NonNull View idOnlineDirectView, @NonNull LiveLevelImageView idUserLevelView) {
    this.rootView = rootView;
    this.idLabelFlv = idLabelFlv;
    this.idLineView = idLineView;
    this.idOnlineDirectView = idOnlineDirectView;
    this.idUserLevelView = idUserLevelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutIntereststagSearchingUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutIntereststagSearchingUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so the addView below is the single place the root
    // joins parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes2.item_layout_intereststag_searching_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutIntereststagSearchingUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order label flow, line, online view, user level. id is assigned before
    // each, so the exception after the block reports the first failure.
    missingId: {
      id = IdRes2.id_label_flv;
      InterestsFlowLayout idLabelFlv = rootView.findViewById(id);
      if (idLabelFlv == null) {
        break missingId;
      }

      id = IdRes2.id_line_view;
      // A plain View lookup accepts any view type with this id, so for these two views only
      // presence is checked.
      View idLineView = rootView.findViewById(id);
      if (idLineView == null) {
        break missingId;
      }

      id = IdRes2.id_online_direct_view;
      View idOnlineDirectView = rootView.findViewById(id);
      if (idOnlineDirectView == null) {
        break missingId;
      }

      id = IdRes2.id_user_level_view;
      LiveLevelImageView idUserLevelView = rootView.findViewById(id);
      if (idUserLevelView == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root itself; another type throws ClassCastException
      // here.
      return new ItemLayoutIntereststagSearchingUserBinding((LinearLayout) rootView, idLabelFlv,
          idLineView, idOnlineDirectView, idUserLevelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
