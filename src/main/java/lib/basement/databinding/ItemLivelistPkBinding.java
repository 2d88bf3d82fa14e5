/*
 * Inflates the item_livelist_pk layout and holds typed references to its root RelativeLayout and
 * eight child views, so callers can skip repeated lookups. Both inflate overloads end in bind.
 * bind looks each child up by id under the root and builds the instance only when every one is
 * found. The first absent id stops binding and throws a NullPointerException that names that
 * resource. The fields are final and set once in the private constructor, so an instance points at
 * the same view tree for its whole life.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ItemLivelistPkBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it receives to RelativeLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PercentFrameLayout idPkAvatarContainerPfl;

  @NonNull
  public final MicoTextView idPkFirstScoreTv;

  @NonNull
  public final MicoTextView idPkFirstUsernameTv;

  @NonNull
  public final ProgressBar idPkProgressBar;

  @NonNull
  public final FrameLayout idPkProgressContainerFl;

  @NonNull
  public final MicoTextView idPkSecondScoreTv;

  @NonNull
  public final MicoTextView idPkSecondUsernameTv;

  @NonNull
  public final MicoTextView idTeamPkTitleTv;

  private ItemLivelistPkBinding(@NonNull RelativeLayout rootView,
      @NonNull PercentFrameLayout idPkAvatarContainerPfl, @NonNull MicoTextView idPkFirstScoreTv,
      @NonNull MicoTextView idPkFirstUsernameTv, @NonNull ProgressBar idPkProgressBar,
      @NonNull FrameLayout idPkProgressContainerFl, @NonNull MicoTextView idPkSecondScoreTv,
      @NonNull MicoTextView idPkSecondUsernameTv, @NonNull MicoTextView idTeamPkTitleTv) {
    this.rootView = rootView;
    this.idPkAvatarContainerPfl = idPkAvatarContainerPfl;
    this.idPkFirstScoreTv = idPkFirstScoreTv;
    this.idPkFirstUsernameTv = idPkFirstUsernameTv;
    this.idPkProgressBar = idPkProgressBar;
    this.idPkProgressContainerFl = idPkProgressContainerFl;
    this.idPkSecondScoreTv = idPkSecondScoreTv;
    this.idPkSecondUsernameTv = idPkSecondUsernameTv;
    this.idTeamPkTitleTv = idTeamPkTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivelistPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params built for a parent, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivelistPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. The
    // attach argument is the literal false and attaching happens by hand below, so the result is
    // the inflated root rather than the parent.
    View root = inflater.inflate(LayoutRes2.item_livelist_pk, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivelistPkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the absent view. For
    // example, if the avatar container and the first score view are found but the first username
    // view is not, the message carries the resource name of id_pk_first_username_tv.
    missingId: {
      id = IdRes2.id_pk_avatar_container_pfl;
      PercentFrameLayout idPkAvatarContainerPfl = rootView.findViewById(id);
      if (idPkAvatarContainerPfl == null) {
        break missingId;
      }

      id = IdRes2.id_pk_first_score_tv;
      MicoTextView idPkFirstScoreTv = rootView.findViewById(id);
      if (idPkFirstScoreTv == null) {
        break missingId;
      }

      id = IdRes2.id_pk_first_username_tv;
      MicoTextView idPkFirstUsernameTv = rootView.findViewById(id);
      if (idPkFirstUsernameTv == null) {
        break missingId;
      }

      id = IdRes2.id_pk_progress_bar;
      ProgressBar idPkProgressBar = rootView.findViewById(id);
      if (idPkProgressBar == null) {
        break missingId;
      }

      id = IdRes2.id_pk_progress_container_fl;
      FrameLayout idPkProgressContainerFl = rootView.findViewById(id);
      if (idPkProgressContainerFl == null) {
        break missingId;
      }

      id = IdRes2.id_pk_second_score_tv;
      MicoTextView idPkSecondScoreTv = rootView.findViewById(id);
      if (idPkSecondScoreTv == null) {
        break missingId;
      }

      id = IdRes2.id_pk_second_username_tv;
      MicoTextView idPkSecondUsernameTv = rootView.findViewById(id);
      if (idPkSecondUsernameTv == null) {
        break missingId;
      }

      id = IdRes2.id_team_pk_title_tv;
      MicoTextView idTeamPkTitleTv = rootView.findViewById(id);
      if (idTeamPkTitleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemLivelistPkBinding((RelativeLayout) rootView, idPkAvatarContainerPfl,
          idPkFirstScoreTv, idPkFirstUsernameTv, idPkProgressBar, idPkProgressContainerFl,
          idPkSecondScoreTv, idPkSecondUsernameTv, idTeamPkTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
