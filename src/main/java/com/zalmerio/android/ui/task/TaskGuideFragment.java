/*
 * A dialog that invites the user to the task screen. Its go button logs the choice, opens
 * MyTaskActivity and closes the dialog, while the close icon logs and closes without navigating.
 * Views are bound in onViewCreated, and the base class supplies the layout id and the shown-event
 * hook.
 */
package com.zalmerio.android.ui.task;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.app.BaseDialogFragment;
import com.zalmerio.android.function.analytics.AnalyticsTracker;

public class TaskGuideFragment extends BaseDialogFragment {

  @BindView(R.id.tv_guide_go)
  TextView mTaskGuideGoTv;

  public static TaskGuideFragment newInstance() {
    return new TaskGuideFragment();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Window styling waits for onStart, when the dialog exists; getDialog is null when the
    // fragment is not shown as a dialog, hence the check. Touches outside the dialog do not
    // dismiss it.
    if(getDialog() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getDialog().setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.tv_guide_go)
  public void gotoTask(View view) {
    AnalyticsTracker.trackTaskGuideGo(getActivity());
    startActivity(MyTaskActivity.newIntent(getActivity()));
    // dismissAllowingStateLoss does not throw if the host's state has already been saved.
    dismissAllowingStateLoss();
  }

  @OnClick(R.id.iv_task_guide_close)
  public void closeTaskGuide(View view) {
    AnalyticsTracker.trackTaskGuideClose(getActivity());
    dismissAllowingStateLoss();
  }

  @Override
  public void onDialogReady() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_task_guide;
  }

  @Override
  public void trackGuideShown(View guideView, Bundle arguments) {
    // Logs that the guide was shown, using the host activity as context.
    AnalyticsTracker.trackTaskGuideShown(getActivity());
  }

  @Override
  public void onDialogDismissed() {

  }
}
