/*
 * Dialog-styled screen that announces an app update, reading an ApkUpdateInfo from the "apk_info"
 * extra and a forced flag from "is_force_update". onCreate inflates the layout named by AppConfig,
 * binds views through initViews, then fills title, version, description and image, or finishes at
 * once if the info is missing. A forced update hides the close button and ignores back presses.
 * The download button opens the app store, and each show, click and cancel is reported to
 * LiveStatUtil.
 */
package base.biz.apk;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.sys.link.StoreLinkUtils;
import base.widget.activity.BaseAsDialogActivity;

import lib.image.loader.ImageLoader2;
import core.app.config.AppConfig;
import core.app.stat.live.LiveStatUtil;

import app.res.IdRes;

import widget.ui.view.ApkDownloadButton;
import widget.ui.view.TipsCountView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class ApkUpdateActivity extends BaseAsDialogActivity {
  private TipsCountView versionView;
  private TextView titleView;
  private TextView updateTipView;

  private TextView descView;
  private ImageView imageView;
  private ImageView closeView;
  private ApkDownloadButton downloadButton;

  /**
   * Set in onCreate after the listeners are attached; the click handlers read it at click time, so
   * they see the intent's value.
   */
  private boolean isForceUpdate;

  /**
   * Must run after setContentView, because findViewById searches the content layout set there.
   */
  private void initViews() {
    titleView = (TextView) findViewById(IdRes.id_apk_update_title_tv);

    imageView = (ImageView) findViewById(IdRes.id_apk_update_image_iv);

    closeView = (ImageView) findViewById(IdRes.id_apk_update_close_iv);
    versionView = (TipsCountView) findViewById(IdRes.id_apk_update_version_tv);

    descView = (TextView) findViewById(IdRes.id_apk_update_desc_tv);

    downloadButton = (ApkDownloadButton) findViewById(IdRes.id_apk_update_btn);
    updateTipView = (TextView) findViewById(IdRes.id_apk_update_tv);

    closeView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        LiveStatUtil.report("update_normal_cancel");
        finish();
      }
    });

    downloadButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The download click is reported under a different key for forced and optional updates.
        if(isForceUpdate){
          LiveStatUtil.report("update_force_c");
        } else {
          LiveStatUtil.report("update_normal_c");
        }
        StoreLinkUtils.openStore();
      }
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(AppConfig.getUpdateLayout());

    initViews();

    TextViewUtils.setText(this.titleView, "New " + AppConfig.getAppName());

    // Null when the extra is absent, which sends control to finish() below.
    ApkUpdateInfo apkInfo = (ApkUpdateInfo) getIntent().getSerializableExtra("apk_info");
    isForceUpdate = getIntent().getBooleanExtra("is_force_update", false);

    if (ObjectUtils.allNotNull(apkInfo)) {
      TextViewUtils.setText(this.versionView, apkInfo.getCurrentVersionName());

      // Turns literal backslash-n pairs from the feature text into real line breaks, so
      // "Fixes\nSpeed" shows on two lines; null or empty text becomes "".
      String featureStr = ObjectUtils.isNotEmpty(apkInfo.getFeature()) ? apkInfo.getFeature().replace("\\n", "\n") : "";

      TextViewUtils.setText(this.descView, featureStr);

      // The close button is shown only for optional updates.
      ViewVisibleUtils.setVisibleGone(this.closeView, !isForceUpdate);

      // Lets a description longer than the view scroll inside the TextView.
      descView.setMovementMethod(ScrollingMovementMethod.getInstance());

      ImageLoader2.setImageRes(this.imageView, AppConfig.getUpdateImageRes());

      LiveStatUtil.report(isForceUpdate ? "update_force_show" : "update_normal_show");
    } else {
      finish();
    }

  }

  @Override
  public void onDialogBackPressed() {
    // During a forced update the back press is ignored, so the dialog cannot be dismissed.
    if (!isForceUpdate) {
      LiveStatUtil.report("update_normal_cancel");
      finish();
    }
  }
}
