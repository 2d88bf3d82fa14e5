/*
 * Binds live_screen_record_layout, a RelativeLayout holding seven required children: a close
 * image, an operations LinearLayout, a progress bar and a RelativeLayout progress container, a
 * timer text, a ScreenRecordTips view and a RecoderClickButton. inflate builds the tree and passes
 * it to bind, which looks up each child in a fixed order. It returns a binding only when all seven
 * are present; otherwise it throws, naming the first missing ID. All fields are final, so a
 * binding keeps pointing at the tree it was built from.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.RecoderClickButton;
import com.live.common.widget.ScreenRecordTips;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LiveScreenRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveScreenRecoderCloseIv;

  @NonNull
  public final LinearLayout liveScreenRecoderOper;

  @NonNull
  public final ProgressBar liveScreenRecoderProgress;

  @NonNull
  public final RelativeLayout liveScreenRecoderProgressLayout;

  @NonNull
  public final MicoTextView liveScreenRecoderTimer;

  @NonNull
  public final ScreenRecordTips liveScreenRecoderTips;

  @NonNull
  public final RecoderClickButton screenRecoderBtn;

  private LiveScreenRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveScreenRecoderCloseIv, @NonNull LinearLayout liveScreenRecoderOper,
      @NonNull ProgressBar liveScreenRecoderProgress,
      @NonNull RelativeLayout liveScreenRecoderProgressLayout,
      @NonNull MicoTextView liveScreenRecoderTimer,
      @NonNull ScreenRecordTips liveScreenRecoderTips, @NonNull RecoderClickButton screenRecoderBtn) {
    this.rootView = rootView;
    this.liveScreenRecoderCloseIv = liveScreenRecoderCloseIv;
    this.liveScreenRecoderOper = liveScreenRecoderOper;
    this.liveScreenRecoderProgress = liveScreenRecoderProgress;
    this.liveScreenRecoderProgressLayout = liveScreenRecoderProgressLayout;
    this.liveScreenRecoderTimer = liveScreenRecoderTimer;
    this.liveScreenRecoderTips = liveScreenRecoderTips;
    this.screenRecoderBtn = screenRecoderBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScreenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScreenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only and attachment happens below, so a true
    // attachToParent needs a non-null parent. The binding's root is the inflated view, not the
    // parent.
    View root = inflater.inflate(LayoutIdRes.live_screen_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScreenRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and each break leaves it at the lookup that failed. For
    // example, if the close image, operations layout and progress bar are found but the progress
    // layout is not, id is live_screen_recoder_progress_layout. The message names it even if later
    // views are also missing.
    missingId: {
      id = IdRes.live_screen_recoder_close_iv;
      ImageView liveScreenRecoderCloseIv = rootView.findViewById(id);
      if (liveScreenRecoderCloseIv == null) {
        break missingId;
      }

      id = IdRes.live_screen_recoder_oper;
      LinearLayout liveScreenRecoderOper = rootView.findViewById(id);
      if (liveScreenRecoderOper == null) {
        break missingId;
      }

      id = IdRes.live_screen_recoder_progress;
      ProgressBar liveScreenRecoderProgress = rootView.findViewById(id);
      if (liveScreenRecoderProgress == null) {
        break missingId;
      }

      id = IdRes.live_screen_recoder_progress_layout;
      RelativeLayout liveScreenRecoderProgressLayout = rootView.findViewById(id);
      if (liveScreenRecoderProgressLayout == null) {
        break missingId;
      }

      id = IdRes.live_screen_recoder_timer;
      // findViewById is generic, so a view with this ID but a different type fails here with
      // ClassCastException, not with the missing-ID message.
      MicoTextView liveScreenRecoderTimer = rootView.findViewById(id);
      if (liveScreenRecoderTimer == null) {
        break missingId;
      }

      id = IdRes.live_screen_recoder_tips;
      ScreenRecordTips liveScreenRecoderTips = rootView.findViewById(id);
      if (liveScreenRecoderTips == null) {
        break missingId;
      }

      id = IdRes.screen_recoder_btn;
      RecoderClickButton screenRecoderBtn = rootView.findViewById(id);
      if (screenRecoderBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after all seven lookups succeed.
      return new LiveScreenRecordLayoutBinding((RelativeLayout) rootView, liveScreenRecoderCloseIv,
          liveScreenRecoderOper, liveScreenRecoderProgress, liveScreenRecoderProgressLayout,
          liveScreenRecoderTimer, liveScreenRecoderTips, screenRecoderBtn);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives the
    // readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
