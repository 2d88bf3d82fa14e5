/*
 * Binds the dialog_liveroom_follow_guide layout. It exposes the OrderMeasureFrameLayout root plus
 * six views: a blank click area, a confirm button, two Fresco image views, a UserGenderAgeView and
 * a name text view. The inflate overloads build the tree and hand it to bind. bind checks the six
 * ids in a fixed order, returns a binding whose fields are all non-null, or throws naming the
 * first id it cannot find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.UserGenderAgeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.textview.MicoTextView;

public final class DialogLiveroomFollowGuideBinding implements ViewBinding {
  @NonNull
  private final OrderMeasureFrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying id_blank_click_view satisfies the binding.
   */
  @NonNull
  public final View idBlankClickView;

  @NonNull
  public final MicoTextView idConfirmBtn;

  @NonNull
  public final LibxFrescoImageView idOfficialIndicatorIv;

  @NonNull
  public final LibxFrescoImageView idUserAvartarIv;

  @NonNull
  public final UserGenderAgeView idUserGenderageView;

  @NonNull
  public final MicoTextView idUserNameTv;

  /**
   * The constructor is private, so instances come only from bind, once all six views have been
   * found.
   */
  private DialogLiveroomFollowGuideBinding(@NonNull OrderMeasureFrameLayout rootView,
      @NonNull View idBlankClickView, @NonNull MicoTextView idConfirmBtn,
      @NonNull LibxFrescoImageView idOfficialIndicatorIv,
      @NonNull LibxFrescoImageView idUserAvartarIv, @NonNull UserGenderAgeView idUserGenderageView,
      @NonNull MicoTextView idUserNameTv) {
    this.rootView = rootView;
    this.idBlankClickView = idBlankClickView;
    this.idConfirmBtn = idConfirmBtn;
    this.idOfficialIndicatorIv = idOfficialIndicatorIv;
    this.idUserAvartarIv = idUserAvartarIv;
    this.idUserGenderageView = idUserGenderageView;
    this.idUserNameTv = idUserNameTv;
  }

  @Override
  @NonNull
  public OrderMeasureFrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static DialogLiveroomFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveroomFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // This keeps the later cast in bind valid, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(LayoutIdRes.dialog_liveroom_follow_guide, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveroomFollowGuideBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported
    int id;
    // Each failed lookup exits the block with id still naming the missing view. Only a complete
    // set of lookups reaches the return inside.
    missingId: {
      id = IdRes.id_blank_click_view;
      // No cast is applied here, so this lookup fails only when no view carries the id.
      View idBlankClickView = rootView.findViewById(id);
      if (idBlankClickView == null) {
        break missingId;
      }

      id = IdRes.id_confirm_btn;
      MicoTextView idConfirmBtn = (MicoTextView) rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      id = IdRes.id_official_indicator_iv;
      // The cast throws ClassCastException if the view with this id exists but is not a
      // LibxFrescoImageView, which is separate from the missing-view path.
      LibxFrescoImageView idOfficialIndicatorIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idOfficialIndicatorIv == null) {
        break missingId;
      }

      id = IdRes.id_user_avartar_iv;
      LibxFrescoImageView idUserAvartarIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idUserAvartarIv == null) {
        break missingId;
      }

      id = IdRes.id_user_genderage_view;
      // UserGenderAgeView must be the exact type, or a subclass of it, for this cast to succeed.
      UserGenderAgeView idUserGenderageView = (UserGenderAgeView) rootView.findViewById(id);
      if (idUserGenderageView == null) {
        break missingId;
      }

      id = IdRes.id_user_name_tv;
      MicoTextView idUserNameTv = (MicoTextView) rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      // The root is cast to OrderMeasureFrameLayout only after all six children are found, so a
      // wrong root type shows up as ClassCastException here.
      return new DialogLiveroomFollowGuideBinding((OrderMeasureFrameLayout) rootView,
          idBlankClickView, idConfirmBtn, idOfficialIndicatorIv, idUserAvartarIv,
          idUserGenderageView, idUserNameTv);
    }
    // Turns the int id into its resource name. For example, if id_confirm_btn and id_user_name_tv
    // are both absent, the message names only id_confirm_btn, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
