/*
 * Holds typed references to the views of the fragment_baggage_new layout, whose root is a
 * LinearLayout. These are an action button, a date text, a LibxViewPager with its
 * LibxPagerIndicator, a MultiStatusLayout, a ProgressView and a back icon. bind looks up seven
 * children by id. The root itself fills idRootLayoutBaggage, so the root is exposed both through
 * getRoot and through that field. An instance exists only when every lookup succeeds; otherwise
 * bind throws naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

import widget.md.view.main.RLImageView;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.ProgressView;

public final class FragmentBaggageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idBaggageActionBtn;

  @NonNull
  public final MicoTextView idBaggageDateTv;

  @NonNull
  public final LibxViewPager idBaggagePanelInnerVp;

  @NonNull
  public final MultiStatusLayout idMultiStatusLayout;

  @NonNull
  public final ProgressView idProgressView;

  @NonNull
  public final LinearLayout idRootLayoutBaggage;

  @NonNull
  public final RLImageView idTopbarBackIv;

  @NonNull
  public final LibxPagerIndicator pagerIndicator;

  private FragmentBaggageNewBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idBaggageActionBtn, @NonNull MicoTextView idBaggageDateTv,
      @NonNull LibxViewPager idBaggagePanelInnerVp,
      @NonNull MultiStatusLayout idMultiStatusLayout, @NonNull ProgressView idProgressView,
      @NonNull LinearLayout idRootLayoutBaggage, @NonNull RLImageView idTopbarBackIv,
      @NonNull LibxPagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.idBaggageActionBtn = idBaggageActionBtn;
    this.idBaggageDateTv = idBaggageDateTv;
    this.idBaggagePanelInnerVp = idBaggagePanelInnerVp;
    this.idMultiStatusLayout = idMultiStatusLayout;
    this.idProgressView = idProgressView;
    this.idRootLayoutBaggage = idRootLayoutBaggage;
    this.idTopbarBackIv = idTopbarBackIv;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaggageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaggageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is what gets returned and bound, never the parent. The parent is used only
    // for layout parameters and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(LayoutRes2.fragment_baggage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaggageNewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, the break reports the failing view. For
    // example, if id_multi_status_layout is missing, the three earlier lookups have passed and the
    // message names id_multi_status_layout.
    missingId: {
      id = IdRes2.id_baggage_action_btn;
      MicoTextView idBaggageActionBtn = rootView.findViewById(id);
      if (idBaggageActionBtn == null) {
        break missingId;
      }

      id = IdRes2.id_baggage_date_tv;
      MicoTextView idBaggageDateTv = rootView.findViewById(id);
      if (idBaggageDateTv == null) {
        break missingId;
      }

      id = IdRes2.id_baggage_panel_inner_vp;
      LibxViewPager idBaggagePanelInnerVp = rootView.findViewById(id);
      if (idBaggagePanelInnerVp == null) {
        break missingId;
      }

      id = IdRes2.id_multi_status_layout;
      MultiStatusLayout idMultiStatusLayout = rootView.findViewById(id);
      if (idMultiStatusLayout == null) {
        break missingId;
      }

      id = IdRes2.id_progress_view;
      ProgressView idProgressView = rootView.findViewById(id);
      if (idProgressView == null) {
        break missingId;
      }

      // The root view carries this id, so no lookup is made and this step cannot send control to
      // the error path. id keeps its previous value here. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout idRootLayoutBaggage = (LinearLayout) rootView;

      id = IdRes2.id_topbar_back_iv;
      RLImageView idTopbarBackIv = rootView.findViewById(id);
      if (idTopbarBackIv == null) {
        break missingId;
      }

      // The resource is named pagerIndicator as written, unlike the underscore style of the other
      // ids.
      id = IdRes2.pagerIndicator;
      LibxPagerIndicator pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // rootView and idRootLayoutBaggage receive the same object.
      return new FragmentBaggageNewBinding((LinearLayout) rootView, idBaggageActionBtn,
          idBaggageDateTv, idBaggagePanelInnerVp, idMultiStatusLayout, idProgressView,
          idRootLayoutBaggage, idTopbarBackIv, pagerIndicator);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
