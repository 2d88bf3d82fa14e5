/*
 * Binds a WealthMolActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id in the source view and casts it to the field's type. For the five payment-option
 * cards it also installs a debounced listener that forwards the tap to the matching target method.
 * Those card views are kept in private fields so unbind can detach their listeners later. Binding
 * happens once in the constructor; unbind may run at most once, and afterwards both the target's
 * fields and this object's references are null.
 */
package com.zalmerio.android.ui.wealth;

import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

/**
 * T is the activity whose fields are assigned; any subclass of WealthMolActivity works, since only
 * its inherited fields and methods are used.
 */
public class WealthMolActivity_ViewBinding<T extends WealthMolActivity> implements Unbinder {
  protected T target;

  /**
   * Card views are retained only so unbind can clear their click listeners; the target's own
   * fields are nulled separately.
   */
  private View pointsView;

  private View aisView;

  private View trueView;

  private View happyView;

  private View smsView;

  public WealthMolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMolPayLl = Utils.findRequiredViewAsType(source, R.id.ll_pay_mol, "field 'mMolPayLl'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, and the description names both the
    // field and the method so the error shows what needed the view. castView then checks the type
    // on its own.
    view = Utils.findRequiredView(source, R.id.cv_pay_mol_points, "field 'mPointsCv' and method 'gotoMolPoints'");
    target.mPointsCv = Utils.castView(view, R.id.cv_pay_mol_points, "field 'mPointsCv'", CardView.class);
    pointsView = view;
    // DebouncingOnClickListener suppresses a second click arriving in quick succession, so a
    // double tap calls gotoMolPoints once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMolPoints(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pay_mol_ais, "field 'mAISCv' and method 'gotoMolAis'");
    target.mAISCv = Utils.castView(view, R.id.cv_pay_mol_ais, "field 'mAISCv'", CardView.class);
    aisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMolAis(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pay_mol_true, "field 'mTrueCv' and method 'gotoMolTrue'");
    target.mTrueCv = Utils.castView(view, R.id.cv_pay_mol_true, "field 'mTrueCv'", CardView.class);
    trueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMolTrue(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pay_mol_happy, "field 'mHappyCv' and method 'gotoMolHappy'");
    target.mHappyCv = Utils.castView(view, R.id.cv_pay_mol_happy, "field 'mHappyCv'", CardView.class);
    happyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMolHappy(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pay_mol_sms, "field 'mSMSCv' and method 'gotoMolSMS'");
    target.mSMSCv = Utils.castView(view, R.id.cv_pay_mol_sms, "field 'mSMSCv'", CardView.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMolSMS(v);
      }
    });
    // Text and image views take no clicks, so one typed lookup is enough and nothing of theirs is
    // retained here.
    target.mPointsTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_mol_points, "field 'mPointsTv'", TextView.class);
    target.mAisTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_mol_ais, "field 'mAisTv'", TextView.class);
    target.mTrueTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_mol_true, "field 'mTrueTv'", TextView.class);
    target.mHappyTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_mol_happy, "field 'mHappyTv'", TextView.class);
    target.mPointsIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_mol_points, "field 'mPointsIv'", ImageView.class);
    target.mAisIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_mol_ais, "field 'mAisIv'", ImageView.class);
    target.mTrueIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_mol_true, "field 'mTrueIv'", ImageView.class);
    target.mHappyIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_mol_happy, "field 'mHappyIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null only at the end of unbind, so a second call fails here instead of
    // reaching the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mMolPayLl = null;
    target.mPointsCv = null;
    target.mAISCv = null;
    target.mTrueCv = null;
    target.mHappyCv = null;
    target.mSMSCv = null;
    target.mPointsTv = null;
    target.mAisTv = null;
    target.mTrueTv = null;
    target.mHappyTv = null;
    target.mPointsIv = null;
    target.mAisIv = null;
    target.mTrueIv = null;
    target.mHappyIv = null;

    // Each listener holds the final target reference, so leaving it attached would keep the
    // activity reachable from its views.
    pointsView.setOnClickListener(null);
    pointsView = null;
    aisView.setOnClickListener(null);
    aisView = null;
    trueView.setOnClickListener(null);
    trueView = null;
    happyView.setOnClickListener(null);
    happyView = null;
    smsView.setOnClickListener(null);
    smsView = null;

    this.target = null;
  }
}
