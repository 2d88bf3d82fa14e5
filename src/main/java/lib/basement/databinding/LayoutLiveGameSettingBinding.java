/*
 * Inflates or binds the live game setting layout, whose LinearLayout root holds a LiveSwitchCompat
 * and a LinearLayout container, and exposes both as fields. The inflate overloads funnel into
 * bind, which looks each child up by ID and fails fast if any is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveSwitchCompat;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveGameSettingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LiveSwitchCompat idSwitchDanmu;

  @NonNull public final LinearLayout llDanmuContainer;

  private LayoutLiveGameSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LiveSwitchCompat idSwitchDanmu, @NonNull LinearLayout llDanmuContainer) {
    this.rootView = rootView;
    this.idSwitchDanmu = idSwitchDanmu;
    this.llDanmuContainer = llDanmuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; adding to the parent happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_live_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGameSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view; reaching the return means both were found.
    missingId: {
      id = IdRes.id_switch_danmu;
      LiveSwitchCompat idSwitchDanmu = rootView.findViewById(id);
      if (idSwitchDanmu == null) {
        break missingId;
      }

      id = IdRes.ll_danmu_container;
      LinearLayout llDanmuContainer = rootView.findViewById(id);
      if (llDanmuContainer == null) {
        break missingId;
      }

      return new LayoutLiveGameSettingBinding((LinearLayout) rootView, idSwitchDanmu,
          llDanmuContainer);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
