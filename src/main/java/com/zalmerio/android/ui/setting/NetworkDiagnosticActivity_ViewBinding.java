/*
 * Binds the diagnosis screen's log text view and toolbar, and routes taps on the upload button to
 * commitNetworkStatus. unbind clears both fields and detaches the button's listener, and throws if
 * called a second time.
 */
package com.zalmerio.android.ui.setting;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class NetworkDiagnosticActivity_ViewBinding<T extends NetworkDiagnosticActivity> implements Unbinder {
  protected T target;

  private View viewUploadNetworkInfo;

  public NetworkDiagnosticActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCheckNetwork = Utils.findRequiredViewAsType(source, R.id.tv_check_network, "field 'mCheckNetwork'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The button is not a field on the target; viewUploadNetworkInfo keeps it only so unbind can
    // remove the debouncing listener, which captures the activity.
    view = Utils.findRequiredView(source, R.id.btn_upload_network_info, "method 'commitNetworkStatus'");
    viewUploadNetworkInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitNetworkStatus(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckNetwork = null;
    target.mToolbar = null;

    viewUploadNetworkInfo.setOnClickListener(null);
    viewUploadNetworkInfo = null;

    this.target = null;
  }
}
