/*
 * Binds the daily sign-in result layout: a linear root with a container for the award results, a
 * confirm control of the text view type and a top background image. bind looks up the three
 * children by id in a fixed order and passes them with the root to the private constructor. The
 * first one that is missing ends the search with an exception naming its id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_daily_signin_result: the views that its screen reads. */
public final class FragmentDailySigninResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container itself is bound; views added to it later are not reachable through this
   * class.
   */
  @NonNull
  public final LinearLayout idAwardResultContainerLl;

  @NonNull
  public final MicoTextView idConfirmBtn;

  @NonNull
  public final ImageView idTopBgIv;

  private FragmentDailySigninResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idAwardResultContainerLl, @NonNull MicoTextView idConfirmBtn, @NonNull ImageView idTopBgIv) {
    this.rootView = rootView;
    this.idAwardResultContainerLl = idAwardResultContainerLl;
    this.idConfirmBtn = idConfirmBtn;
    this.idTopBgIv = idTopBgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailySigninResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailySigninResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the view passed to bind rather than the parent.
    View root = inflater.inflate(LayoutIdRes.fragment_daily_signin_result, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailySigninResultBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_award_result_container_ll;
      LinearLayout idAwardResultContainerLl = rootView.findViewById(id);
      if (idAwardResultContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_confirm_btn;
      MicoTextView idConfirmBtn = rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      id = IdRes.id_top_bg_iv;
      ImageView idTopBgIv = rootView.findViewById(id);
      if (idTopBgIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new FragmentDailySigninResultBinding((LinearLayout) rootView, idAwardResultContainerLl, idConfirmBtn, idTopBgIv);
    }
    // Looks up the name of the id that was not found so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
