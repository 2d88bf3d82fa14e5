/*
 * Binds the grade flip card content, eight child views: an image, several text views including a
 * gradient one, a linear level info block and a progress container with its progress view. Unlike
 * the detached-inflate bindings, inflate adds the layout's views straight into the required parent
 * and then binds the parent itself, so getRoot returns the caller's ViewGroup. bind checks the
 * children in a fixed order and throws on the first absent one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.GradientTextView;

public final class LayoutLiveGradeFlipcardBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView idGradeIv;

  @NonNull public final MicoTextView idGradeNeedNumTv;

  @NonNull public final MicoTextView idGradeNeedTitleTv;

  @NonNull public final GradientTextView idGradeNumTv;

  @NonNull public final MicoTextView idGradeTitleTv;

  @NonNull public final LinearLayout idLevelInfoLl;

  @NonNull public final FrameLayout idProgressContainerFl;

  @NonNull public final View idProgressView;

  private LayoutLiveGradeFlipcardBinding(@NonNull View rootView, @NonNull ImageView idGradeIv,
      @NonNull MicoTextView idGradeNeedNumTv, @NonNull MicoTextView idGradeNeedTitleTv,
      @NonNull GradientTextView idGradeNumTv, @NonNull MicoTextView idGradeTitleTv,
      @NonNull LinearLayout idLevelInfoLl, @NonNull FrameLayout idProgressContainerFl,
      @NonNull View idProgressView) {
    this.rootView = rootView;
    this.idGradeIv = idGradeIv;
    this.idGradeNeedNumTv = idGradeNeedNumTv;
    this.idGradeNeedTitleTv = idGradeNeedTitleTv;
    this.idGradeNumTv = idGradeNumTv;
    this.idGradeTitleTv = idGradeTitleTv;
    this.idLevelInfoLl = idLevelInfoLl;
    this.idProgressContainerFl = idProgressContainerFl;
    this.idProgressView = idProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGradeFlipcardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the binding's root and the destination of the inflated views, so null is
    // rejected here even though the annotation already forbids it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; bind(parent) then
    // finds the new children among the parent's descendants.
    inflater.inflate(LayoutIdRes.layout_live_grade_flipcard, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveGradeFlipcardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so, after a break, it holds the ID of the first view not found;
    // e.g. if only id_grade_title_tv were missing, the four earlier lookups succeed and the
    // message names that ID.
    missingId: {
      id = IdRes.id_grade_iv;
      ImageView idGradeIv = rootView.findViewById(id);
      if (idGradeIv == null) {
        break missingId;
      }

      id = IdRes.id_grade_need_num_tv;
      MicoTextView idGradeNeedNumTv = rootView.findViewById(id);
      if (idGradeNeedNumTv == null) {
        break missingId;
      }

      id = IdRes.id_grade_need_title_tv;
      MicoTextView idGradeNeedTitleTv = rootView.findViewById(id);
      if (idGradeNeedTitleTv == null) {
        break missingId;
      }

      id = IdRes.id_grade_num_tv;
      GradientTextView idGradeNumTv = rootView.findViewById(id);
      if (idGradeNumTv == null) {
        break missingId;
      }

      id = IdRes.id_grade_title_tv;
      MicoTextView idGradeTitleTv = rootView.findViewById(id);
      if (idGradeTitleTv == null) {
        break missingId;
      }

      id = IdRes.id_level_info_ll;
      LinearLayout idLevelInfoLl = rootView.findViewById(id);
      if (idLevelInfoLl == null) {
        break missingId;
      }

      id = IdRes.id_progress_container_fl;
      FrameLayout idProgressContainerFl = rootView.findViewById(id);
      if (idProgressContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_progress_view;
      // Typed as plain View, so a view of any type with this ID satisfies the lookup.
      View idProgressView = rootView.findViewById(id);
      if (idProgressView == null) {
        break missingId;
      }

      // rootView is passed uncast because this binding's root is typed as View.
      return new LayoutLiveGradeFlipcardBinding(rootView, idGradeIv, idGradeNeedNumTv,
          idGradeNeedTitleTv, idGradeNumTv, idGradeTitleTv, idLevelInfoLl, idProgressContainerFl,
          idProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
