/*
 * Holds typed references to the views of the fragment_av_calling_video layout, whose root is a
 * FrameLayout, so callers reach the report button, mask, like container, nickname text and both
 * LiveTextureView surfaces without their own lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves all eight children by id and builds an instance only when
 * every one is found; otherwise it throws, naming the first id that was missing. The fields are
 * final and set once, so a binding always reflects the tree it was bound from.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.service.zego.LiveTextureView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.nice.common.round.RoundedFrameLayout;
import widget.ui.textview.MicoTextView;

public final class FragmentAvCallingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btAvCallingReport;

  @NonNull
  public final FrameLayout flAvCallingMask;

  @NonNull
  public final LinearLayout llAvCallingLikeContainer;

  @NonNull
  public final ImageView mivAvLike;

  @NonNull
  public final MicoTextView mtvAvCallingNickname;

  @NonNull
  public final LiveTextureView textureFullScreen;

  @NonNull
  public final LiveTextureView textureWindow;

  @NonNull
  public final RoundedFrameLayout textureWindowContainer;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentAvCallingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btAvCallingReport, @NonNull FrameLayout flAvCallingMask,
      @NonNull LinearLayout llAvCallingLikeContainer, @NonNull ImageView mivAvLike,
      @NonNull MicoTextView mtvAvCallingNickname, @NonNull LiveTextureView textureFullScreen,
      @NonNull LiveTextureView textureWindow,
      @NonNull RoundedFrameLayout textureWindowContainer) {
    this.rootView = rootView;
    this.btAvCallingReport = btAvCallingReport;
    this.flAvCallingMask = flAvCallingMask;
    this.llAvCallingLikeContainer = llAvCallingLikeContainer;
    this.mivAvLike = mivAvLike;
    this.mtvAvCallingNickname = mtvAvCallingNickname;
    this.textureFullScreen = textureFullScreen;
    this.textureWindow = textureWindow;
    this.textureWindowContainer = textureWindowContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same object that was passed to bind, cast to FrameLayout there; the views in the
    // public fields are found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentAvCallingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvCallingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters for
    // the root. Attaching is done separately so that the returned view is always the inflated root
    // and not the parent.
    View root = inflater.inflate(LayoutRes2.fragment_av_calling_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvCallingVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. id always holds
    // the id of the last lookup tried, so the message names the first view that was not found. For
    // example, if bt_av_calling_report is present but fl_av_calling_mask is not, id still holds
    // fl_av_calling_mask when the break happens.
    missingId: {
      id = IdRes2.bt_av_calling_report;
      ImageView btAvCallingReport = rootView.findViewById(id);
      if (btAvCallingReport == null) {
        break missingId;
      }

      id = IdRes2.fl_av_calling_mask;
      FrameLayout flAvCallingMask = rootView.findViewById(id);
      if (flAvCallingMask == null) {
        break missingId;
      }

      id = IdRes2.ll_av_calling_like_container;
      LinearLayout llAvCallingLikeContainer = rootView.findViewById(id);
      if (llAvCallingLikeContainer == null) {
        break missingId;
      }

      id = IdRes2.miv_av_like;
      ImageView mivAvLike = rootView.findViewById(id);
      if (mivAvLike == null) {
        break missingId;
      }

      id = IdRes2.mtv_av_calling_nickname;
      MicoTextView mtvAvCallingNickname = rootView.findViewById(id);
      if (mtvAvCallingNickname == null) {
        break missingId;
      }

      id = IdRes2.texture_full_screen;
      LiveTextureView textureFullScreen = rootView.findViewById(id);
      if (textureFullScreen == null) {
        break missingId;
      }

      id = IdRes2.texture_window;
      LiveTextureView textureWindow = rootView.findViewById(id);
      if (textureWindow == null) {
        break missingId;
      }

      id = IdRes2.texture_window_container;
      RoundedFrameLayout textureWindowContainer = rootView.findViewById(id);
      if (textureWindowContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAvCallingVideoBinding((FrameLayout) rootView, btAvCallingReport,
          flAvCallingMask, llAvCallingLikeContainer, mivAvLike, mtvAvCallingNickname,
          textureFullScreen, textureWindow, textureWindowContainer);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
