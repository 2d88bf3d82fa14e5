/*
 * Binds the unlucky red-packet result layout: three required children plus the LibxFrameLayout
 * root. The root is stored both in the private root field, which getRoot returns, and in the
 * public rootView field. inflate builds the view tree and hands it to bind, which resolves the
 * children by id in order and throws on the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class FragmentRedpacketShowUnluckyBinding implements ViewBinding {
  /**
   * Same object as rootView.
   */
  @NonNull
  private final LibxFrameLayout root;

  @NonNull
  public final LibxFrescoImageView idBackgroundIv;

  @NonNull
  public final ImageView idCloseIv;

  @NonNull
  public final ImageView idSummaryIconIv;

  @NonNull
  public final LibxFrameLayout rootView;

  private FragmentRedpacketShowUnluckyBinding(@NonNull LibxFrameLayout root,
      @NonNull LibxFrescoImageView idBackgroundIv, @NonNull ImageView idCloseIv,
      @NonNull ImageView idSummaryIconIv, @NonNull LibxFrameLayout rootView) {
    this.root = root;
    this.idBackgroundIv = idBackgroundIv;
    this.idCloseIv = idCloseIv;
    this.idSummaryIconIv = idSummaryIconIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRedpacketShowUnluckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedpacketShowUnluckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below with addView, so the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIdRes.fragment_redpacket_show_unlucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedpacketShowUnluckyBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so a break leaves the failing id behind for the message.
    int id;
    missingId: {
      id = IdRes.id_background_iv;
      LibxFrescoImageView idBackgroundIv = rootView.findViewById(id);
      if (idBackgroundIv == null) {
        break missingId;
      }

      id = IdRes.id_close_iv;
      ImageView idCloseIv = rootView.findViewById(id);
      if (idCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_summary_icon_iv;
      ImageView idSummaryIconIv = rootView.findViewById(id);
      if (idSummaryIconIv == null) {
        break missingId;
      }

      // The root is taken as it is, not searched for. A root of another type throws
      // ClassCastException here.
      LibxFrameLayout rootView_ = (LibxFrameLayout) rootView;

      return new FragmentRedpacketShowUnluckyBinding((LibxFrameLayout) rootView, idBackgroundIv,
          idCloseIv, idSummaryIconIv, rootView_);
    }
    // For example, a layout with background and close views but no summary icon produces a message
    // with the summary icon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
