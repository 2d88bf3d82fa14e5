/*
 * Holds typed references to 26 parts of the activity_income layout, whose root must be a
 * LinearLayout: 24 direct views and two nested LayoutCountDiamondsSourceBinding holders built from
 * two of its sub-views. Inflating hands the new tree to bind, which looks the ids up in a fixed
 * order and binds each nested holder as soon as its view is found. It returns a holder only if all
 * 26 steps succeed. A missing view ends the search with a NullPointerException naming the first
 * missing id, and a view of the wrong type fails its lookup with ClassCastException.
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
import widget.ui.view.MultiStatusImageView;
import widget.ui.view.MultiStatusLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_income: the views that its screen reads. */
public final class ActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the 26 lookups, so a gap here is reported before anything else is checked.
   */
  @NonNull
  public final LinearLayout idDatePeekLl;

  @NonNull
  public final LinearLayout idMonthlyIncomeLl;

  @NonNull
  public final MultiStatusLayout idMultiStatusLayout;

  @NonNull
  public final LinearLayout idSalaryIncomeContainerLl;

  @NonNull
  public final MicoTextView idSalaryIncomeTv;

  /**
   * An ImageView: the id must point at an image view in the XML, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView idTbActionLiverecord;

  @NonNull
  public final LinearLayout incomeRankingLl;

  @NonNull
  public final ImageView ivDiamondsCheck;

  @NonNull
  public final MicoTextView lastMonthRankingTv;

  @NonNull
  public final MicoTextView lastMonthTv;

  /**
   * Holds a nested holder rather than a View. bind passes the view found under
   * layout_count_diamonds_source to LayoutCountDiamondsSourceBinding.bind and keeps what comes
   * back.
   */
  @NonNull
  public final LayoutCountDiamondsSourceBinding layoutCountDiamondsSource;

  /**
   * Same holder type as layoutCountDiamondsSource, but made by a separate bind call on the view
   * under layout_pre_month_diamonds_source, so each is built from a different view.
   */
  @NonNull
  public final LayoutCountDiamondsSourceBinding layoutPreMonthDiamondsSource;

  @NonNull
  public final MicoTextView rankingDifferTv;

  @NonNull
  public final MicoTextView rankingDifferValueTv;

  @NonNull
  public final MicoTextView thisMonthRankingDiffTv;

  @NonNull
  public final MultiStatusImageView thisMonthRankingMsiv;

  @NonNull
  public final MicoTextView thisMonthRankingTv;

  @NonNull
  public final MicoTextView thisMonthTv;

  @NonNull
  public final MicoTextView tvChooseMonth;

  @NonNull
  public final MicoTextView tvCountDiamonds;

  @NonNull
  public final MicoTextView tvIncomeBalanceNum;

  @NonNull
  public final MicoTextView tvIncomeCashIn;

  @NonNull
  public final MicoTextView tvIncomeCashOut;

  @NonNull
  public final MicoTextView tvIncomeExchange;

  /**
   * Despite the tv prefix, this is an ImageView, and the view under tv_income_help must be one.
   */
  @NonNull
  public final ImageView tvIncomeHelp;

  @NonNull
  public final MicoTextView tvPerMonthDiamonds;

  /**
   * Private, so bind is its only caller and every field is non-null. Most parameters share the
   * text view type, so an argument swap in bind still compiles but wires the wrong view to a
   * field.
   */
  private ActivityIncomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDatePeekLl, @NonNull LinearLayout idMonthlyIncomeLl, @NonNull MultiStatusLayout idMultiStatusLayout, @NonNull LinearLayout idSalaryIncomeContainerLl, @NonNull MicoTextView idSalaryIncomeTv, @NonNull ImageView idTbActionLiverecord, @NonNull LinearLayout incomeRankingLl, @NonNull ImageView ivDiamondsCheck, @NonNull MicoTextView lastMonthRankingTv, @NonNull MicoTextView lastMonthTv, @NonNull LayoutCountDiamondsSourceBinding layoutCountDiamondsSource, @NonNull LayoutCountDiamondsSourceBinding layoutPreMonthDiamondsSource, @NonNull MicoTextView rankingDifferTv, @NonNull MicoTextView rankingDifferValueTv, @NonNull MicoTextView thisMonthRankingDiffTv, @NonNull MultiStatusImageView thisMonthRankingMsiv, @NonNull MicoTextView thisMonthRankingTv, @NonNull MicoTextView thisMonthTv, @NonNull MicoTextView tvChooseMonth, @NonNull MicoTextView tvCountDiamonds, @NonNull MicoTextView tvIncomeBalanceNum, @NonNull MicoTextView tvIncomeCashIn, @NonNull MicoTextView tvIncomeCashOut, @NonNull MicoTextView tvIncomeExchange, @NonNull ImageView tvIncomeHelp, @NonNull MicoTextView tvPerMonthDiamonds) {
    this.rootView = rootView;
    this.idDatePeekLl = idDatePeekLl;
    this.idMonthlyIncomeLl = idMonthlyIncomeLl;
    this.idMultiStatusLayout = idMultiStatusLayout;
    this.idSalaryIncomeContainerLl = idSalaryIncomeContainerLl;
    this.idSalaryIncomeTv = idSalaryIncomeTv;
    this.idTbActionLiverecord = idTbActionLiverecord;
    this.incomeRankingLl = incomeRankingLl;
    this.ivDiamondsCheck = ivDiamondsCheck;
    this.lastMonthRankingTv = lastMonthRankingTv;
    this.lastMonthTv = lastMonthTv;
    this.layoutCountDiamondsSource = layoutCountDiamondsSource;
    this.layoutPreMonthDiamondsSource = layoutPreMonthDiamondsSource;
    this.rankingDifferTv = rankingDifferTv;
    this.rankingDifferValueTv = rankingDifferValueTv;
    this.thisMonthRankingDiffTv = thisMonthRankingDiffTv;
    this.thisMonthRankingMsiv = thisMonthRankingMsiv;
    this.thisMonthRankingTv = thisMonthRankingTv;
    this.thisMonthTv = thisMonthTv;
    this.tvChooseMonth = tvChooseMonth;
    this.tvCountDiamonds = tvCountDiamonds;
    this.tvIncomeBalanceNum = tvIncomeBalanceNum;
    this.tvIncomeCashIn = tvIncomeCashIn;
    this.tvIncomeCashOut = tvIncomeCashOut;
    this.tvIncomeExchange = tvIncomeExchange;
    this.tvIncomeHelp = tvIncomeHelp;
    this.tvPerMonthDiamonds = tvPerMonthDiamonds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrower than the View that ViewBinding requires, so callers get LinearLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. addView below does, only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(LayoutIdRes.activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Example: if only last_month_tv and tv_income_help are absent, nine lookups pass. The tenth
    // breaks with id set to last_month_tv, and neither nested holder is built.
    missingId: {
      id = IdRes.id_date_peek_ll;
      LinearLayout idDatePeekLl = rootView.findViewById(id);
      if (idDatePeekLl == null) {
        break missingId;
      }

      id = IdRes.id_monthly_income_ll;
      LinearLayout idMonthlyIncomeLl = rootView.findViewById(id);
      if (idMonthlyIncomeLl == null) {
        break missingId;
      }

      id = IdRes.id_multi_status_layout;
      MultiStatusLayout idMultiStatusLayout = rootView.findViewById(id);
      if (idMultiStatusLayout == null) {
        break missingId;
      }

      id = IdRes.id_salary_income_container_ll;
      LinearLayout idSalaryIncomeContainerLl = rootView.findViewById(id);
      if (idSalaryIncomeContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_salary_income_tv;
      MicoTextView idSalaryIncomeTv = rootView.findViewById(id);
      if (idSalaryIncomeTv == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_liverecord;
      ImageView idTbActionLiverecord = rootView.findViewById(id);
      if (idTbActionLiverecord == null) {
        break missingId;
      }

      id = IdRes.income_ranking_ll;
      LinearLayout incomeRankingLl = rootView.findViewById(id);
      if (incomeRankingLl == null) {
        break missingId;
      }

      id = IdRes.iv_diamonds_check;
      ImageView ivDiamondsCheck = rootView.findViewById(id);
      if (ivDiamondsCheck == null) {
        break missingId;
      }

      id = IdRes.last_month_ranking_tv;
      MicoTextView lastMonthRankingTv = rootView.findViewById(id);
      if (lastMonthRankingTv == null) {
        break missingId;
      }

      id = IdRes.last_month_tv;
      MicoTextView lastMonthTv = rootView.findViewById(id);
      if (lastMonthTv == null) {
        break missingId;
      }

      // The view handed to the nested bind is null-checked first, like any direct view, so a
      // missing one is reported under its own id before the nested bind is ever called.
      id = IdRes.layout_count_diamonds_source;
      View layoutCountDiamondsSource = rootView.findViewById(id);
      if (layoutCountDiamondsSource == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. If it throws, that exception leaves
      // this method at once, the missing-id message below is skipped, and the later lookups never
      // run.
      LayoutCountDiamondsSourceBinding binding_layoutCountDiamondsSource = LayoutCountDiamondsSourceBinding.bind(layoutCountDiamondsSource);

      id = IdRes.layout_pre_month_diamonds_source;
      View layoutPreMonthDiamondsSource = rootView.findViewById(id);
      if (layoutPreMonthDiamondsSource == null) {
        break missingId;
      }
      // Built only after the first nested holder succeeded, so a failure here leaves no partial
      // ActivityIncomeBinding behind.
      LayoutCountDiamondsSourceBinding binding_layoutPreMonthDiamondsSource = LayoutCountDiamondsSourceBinding.bind(layoutPreMonthDiamondsSource);

      id = IdRes.ranking_differ_tv;
      MicoTextView rankingDifferTv = rootView.findViewById(id);
      if (rankingDifferTv == null) {
        break missingId;
      }

      id = IdRes.ranking_differ_value_tv;
      MicoTextView rankingDifferValueTv = rootView.findViewById(id);
      if (rankingDifferValueTv == null) {
        break missingId;
      }

      id = IdRes.this_month_ranking_diff_tv;
      MicoTextView thisMonthRankingDiffTv = rootView.findViewById(id);
      if (thisMonthRankingDiffTv == null) {
        break missingId;
      }

      // This assignment casts the found view to MultiStatusImageView, so the id must name a view
      // of that type.
      id = IdRes.this_month_ranking_msiv;
      MultiStatusImageView thisMonthRankingMsiv = rootView.findViewById(id);
      if (thisMonthRankingMsiv == null) {
        break missingId;
      }

      id = IdRes.this_month_ranking_tv;
      MicoTextView thisMonthRankingTv = rootView.findViewById(id);
      if (thisMonthRankingTv == null) {
        break missingId;
      }

      id = IdRes.this_month_tv;
      MicoTextView thisMonthTv = rootView.findViewById(id);
      if (thisMonthTv == null) {
        break missingId;
      }

      id = IdRes.tv_choose_month;
      MicoTextView tvChooseMonth = rootView.findViewById(id);
      if (tvChooseMonth == null) {
        break missingId;
      }

      id = IdRes.tv_count_diamonds;
      MicoTextView tvCountDiamonds = rootView.findViewById(id);
      if (tvCountDiamonds == null) {
        break missingId;
      }

      id = IdRes.tv_income_balance_num;
      MicoTextView tvIncomeBalanceNum = rootView.findViewById(id);
      if (tvIncomeBalanceNum == null) {
        break missingId;
      }

      id = IdRes.tv_income_cash_in;
      MicoTextView tvIncomeCashIn = rootView.findViewById(id);
      if (tvIncomeCashIn == null) {
        break missingId;
      }

      id = IdRes.tv_income_cash_out;
      MicoTextView tvIncomeCashOut = rootView.findViewById(id);
      if (tvIncomeCashOut == null) {
        break missingId;
      }

      id = IdRes.tv_income_exchange;
      MicoTextView tvIncomeExchange = rootView.findViewById(id);
      if (tvIncomeExchange == null) {
        break missingId;
      }

      id = IdRes.tv_income_help;
      ImageView tvIncomeHelp = rootView.findViewById(id);
      if (tvIncomeHelp == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every id resolved and both nested holders
      // were built.
      id = IdRes.tv_per_month_diamonds;
      MicoTextView tvPerMonthDiamonds = rootView.findViewById(id);
      if (tvPerMonthDiamonds == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only here, after all 26 steps, so a root of another
      // type fails with ClassCastException only when every child was found.
      return new ActivityIncomeBinding((LinearLayout) rootView, idDatePeekLl, idMonthlyIncomeLl, idMultiStatusLayout, idSalaryIncomeContainerLl, idSalaryIncomeTv, idTbActionLiverecord, incomeRankingLl, ivDiamondsCheck, lastMonthRankingTv, lastMonthTv, binding_layoutCountDiamondsSource, binding_layoutPreMonthDiamondsSource, rankingDifferTv, rankingDifferValueTv, thisMonthRankingDiffTv, thisMonthRankingMsiv, thisMonthRankingTv, thisMonthTv, tvChooseMonth, tvCountDiamonds, tvIncomeBalanceNum, tvIncomeCashIn, tvIncomeCashOut, tvIncomeExchange, tvIncomeHelp, tvPerMonthDiamonds);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null; getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
