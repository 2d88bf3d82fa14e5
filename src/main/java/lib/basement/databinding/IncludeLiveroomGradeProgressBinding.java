/*
 * Binds the include_liveroom_grade_progress layout, whose root is a LiveRoomLVProgressLayout, to
 * three text views, an image view and a LiveRoomLevelProgressBar. Callers either inflate the
 * layout, which then goes through bind, or bind a view they already hold. bind finds all five
 * children in a fixed order and builds the binding only when every one exists, so no field can be
 * null. The first absent child stops it with a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.bottommenu.view.LiveRoomLVProgressLayout;
import com.live.bottommenu.view.LiveRoomLevelProgressBar;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

import widget.ui.textview.MicoTextView;

public final class IncludeLiveroomGradeProgressBinding implements ViewBinding {
  @NonNull
  private final LiveRoomLVProgressLayout rootView;

  @NonNull
  public final MicoTextView idCurlvTv;

  @NonNull
  public final LibxImageView idLevelProgressShowIv;

  @NonNull
  public final LiveRoomLevelProgressBar idLvPb;

  @NonNull
  public final MicoTextView idNextlvTv;

  @NonNull
  public final MicoTextView idProgressNeedTv;

  private IncludeLiveroomGradeProgressBinding(@NonNull LiveRoomLVProgressLayout rootView,
      @NonNull MicoTextView idCurlvTv, @NonNull LibxImageView idLevelProgressShowIv,
      @NonNull LiveRoomLevelProgressBar idLvPb, @NonNull MicoTextView idNextlvTv,
      @NonNull MicoTextView idProgressNeedTv) {
    this.rootView = rootView;
    this.idCurlvTv = idCurlvTv;
    this.idLevelProgressShowIv = idLevelProgressShowIv;
    this.idLvPb = idLvPb;
    this.idNextlvTv = idNextlvTv;
    this.idProgressNeedTv = idProgressNeedTv;
  }

  @Override
  @NonNull
  public LiveRoomLVProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveroomGradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveroomGradeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params for the root, while
    // any requested attach is done below. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(LayoutIdRes.include_liveroom_grade_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveroomGradeProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and read only after a break, so the error names exactly
    // the child that failed. For example, if id_lv_pb is missing, id_curlv_tv and
    // id_level_progress_show_iv have already passed and the later ids are not checked.
    missingId: {
      id = IdRes.id_curlv_tv;
      MicoTextView idCurlvTv = rootView.findViewById(id);
      if (idCurlvTv == null) {
        break missingId;
      }

      id = IdRes.id_level_progress_show_iv;
      LibxImageView idLevelProgressShowIv = rootView.findViewById(id);
      if (idLevelProgressShowIv == null) {
        break missingId;
      }

      id = IdRes.id_lv_pb;
      LiveRoomLevelProgressBar idLvPb = rootView.findViewById(id);
      if (idLvPb == null) {
        break missingId;
      }

      id = IdRes.id_nextlv_tv;
      MicoTextView idNextlvTv = rootView.findViewById(id);
      if (idNextlvTv == null) {
        break missingId;
      }

      id = IdRes.id_progress_need_tv;
      MicoTextView idProgressNeedTv = rootView.findViewById(id);
      if (idProgressNeedTv == null) {
        break missingId;
      }

      // The root must be a LiveRoomLVProgressLayout; otherwise this cast throws ClassCastException
      // even after all lookups pass.
      return new IncludeLiveroomGradeProgressBinding((LiveRoomLVProgressLayout) rootView, idCurlvTv,
          idLevelProgressShowIv, idLvPb, idNextlvTv, idProgressNeedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
