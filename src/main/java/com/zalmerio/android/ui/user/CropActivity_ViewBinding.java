/*
 * Binds CropActivity to its layout. It fills seven activity fields, among them the crop view, the
 * GPUImageView, the seek bar with its label, and the filter list, and it wires the cancel and done
 * labels to onCancel and onDone. unbind nulls the fields, detaches both listeners, and throws if
 * the binding was already cleared.
 */
package com.zalmerio.android.ui.user;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.function.crop.view.UCropView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View cancelView;

  private View doneView;

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    target.mCropView = Utils.findRequiredViewAsType(source, 2131300180, "field 'mCropView'", UCropView.class);
    target.mGPUImageView = Utils.findRequiredViewAsType(source, 2131300182, "field 'mGPUImageView'", GPUImageView.class);
    target.mSeekTv = Utils.findRequiredViewAsType(source, 2131299858, "field 'mSeekTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, 2131299341, "field 'mSeekBar'", SeekBar.class);
    target.mFilterRV = Utils.findRequiredViewAsType(source, 2131299301, "field 'mFilterRV'", RecyclerView.class);
    // Looked up as a plain View so cancelView can keep it for unbind, then castView checks the
    // TextView type before it goes into mCancelTv. A missing view or one of another type throws.
    cancelView = Utils.findRequiredView(source, 2131299617, "field 'mCancelTv' and method 'onCancel'");
    target.mCancelTv = Utils.castView(cancelView, 2131299617, "field 'mCancelTv'", TextView.class);
    // Unlike the profile bindings, each clickable view here has its own handler: cancel calls
    // onCancel and done calls onDone, both with the tapped view.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
    doneView = Utils.findRequiredView(source, 2131299618, "field 'mDoneTv' and method 'onDone'");
    target.mDoneTv = Utils.castView(doneView, 2131299618, "field 'mDoneTv'", TextView.class);
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the null check.
    this.target = null;

    target.mCropView = null;
    target.mGPUImageView = null;
    target.mSeekTv = null;
    target.mSeekBar = null;
    target.mFilterRV = null;
    target.mCancelTv = null;
    target.mDoneTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
