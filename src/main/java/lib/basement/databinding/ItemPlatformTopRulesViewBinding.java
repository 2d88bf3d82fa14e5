/*
 * Gives typed access to the views of the item_platform_top_rules_view layout, whose root is a
 * PlatformRulesHeaderView. Inside it are a FlexboxLayout of labels, a rule row and three
 * MicoTextViews. Inflating and binding both funnel into bind, which resolves the five children in
 * order and fails on the first one that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.live.common.rankingboard.platform.view.PlatformRulesHeaderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemPlatformTopRulesViewBinding implements ViewBinding {
  @NonNull
  private final PlatformRulesHeaderView rootView;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final MicoTextView tvRule;

  @NonNull
  public final MicoTextView tvTitle;

  @NonNull
  public final MicoTextView tvWeekRuleIntro;

  private ItemPlatformTopRulesViewBinding(@NonNull PlatformRulesHeaderView rootView,
      @NonNull FlexboxLayout labelLayout, @NonNull LinearLayout llRule,
      @NonNull MicoTextView tvRule, @NonNull MicoTextView tvTitle,
      @NonNull MicoTextView tvWeekRuleIntro) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.llRule = llRule;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvWeekRuleIntro = tvWeekRuleIntro;
  }

  @Override
  @NonNull
  public PlatformRulesHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformTopRulesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformTopRulesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true, inflate would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(LayoutIdRes.item_platform_top_rules_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformTopRulesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // When a view is absent, id still holds its resource id, which the code after the block
      // turns into a readable name.
      id = IdRes.label_layout;
      FlexboxLayout labelLayout = (FlexboxLayout) rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = IdRes.ll_rule;
      LinearLayout llRule = (LinearLayout) rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = IdRes.tv_rule;
      MicoTextView tvRule = (MicoTextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      MicoTextView tvTitle = (MicoTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.tv_week_rule_intro;
      MicoTextView tvWeekRuleIntro = (MicoTextView) rootView.findViewById(id);
      if (tvWeekRuleIntro == null) {
        break missingId;
      }

      // The root must itself be a PlatformRulesHeaderView, or this cast throws ClassCastException
      // after all five lookups passed.
      return new ItemPlatformTopRulesViewBinding((PlatformRulesHeaderView) rootView, labelLayout,
          llRule, tvRule, tvTitle, tvWeekRuleIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
