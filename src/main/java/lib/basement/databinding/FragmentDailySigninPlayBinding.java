/*
 * Binds the daily sign-in play layout: a linear root with an award panel, a text view for the
 * sign-in days and a play container. bind looks the views up by id in a fixed order, wraps the
 * award panel in its own nested binding as soon as it is found, and passes everything to the
 * private constructor. A missing view stops the lookups and throws with the resource name of its
 * id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_daily_signin_play: the views that its screen reads. */
public final class FragmentDailySigninPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the award panel, so its children are reached through this field and not
   * through this class.
   */
  @NonNull
  public final LayoutDailySigninAwardPanelBinding idAwardPanelView;

  @NonNull
  public final TextView idDailySigninDaysTv;

  /**
   * Stored as a plain View, so callers cast it themselves if they need its concrete type.
   */
  @NonNull
  public final View idPlayContainerSfl;

  private FragmentDailySigninPlayBinding(@NonNull LinearLayout rootView, @NonNull LayoutDailySigninAwardPanelBinding idAwardPanelView, @NonNull TextView idDailySigninDaysTv, @NonNull View idPlayContainerSfl) {
    this.rootView = rootView;
    this.idAwardPanelView = idAwardPanelView;
    this.idDailySigninDaysTv = idDailySigninDaysTv;
    this.idPlayContainerSfl = idPlayContainerSfl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailySigninPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailySigninPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; attaching is done separately just below.
    View root = inflater.inflate(LayoutIdRes.fragment_daily_signin_play, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailySigninPlayBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_award_panel_view;
      View idAwardPanelView = rootView.findViewById(id);
      if (idAwardPanelView == null) {
        break missingId;
      }
      // The nested bind runs before the day count and the play container are looked up. A view
      // missing inside the award panel is therefore reported first, even if a later view here is
      // also missing.
      LayoutDailySigninAwardPanelBinding binding_idAwardPanelView = LayoutDailySigninAwardPanelBinding.bind(idAwardPanelView);

      id = IdRes.id_daily_signin_days_tv;
      TextView idDailySigninDaysTv = rootView.findViewById(id);
      if (idDailySigninDaysTv == null) {
        break missingId;
      }

      id = IdRes.id_play_container_sfl;
      View idPlayContainerSfl = rootView.findViewById(id);
      if (idPlayContainerSfl == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout can still fail here after every lookup has succeeded.
      return new FragmentDailySigninPlayBinding((LinearLayout) rootView, binding_idAwardPanelView, idDailySigninDaysTv, idPlayContainerSfl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
