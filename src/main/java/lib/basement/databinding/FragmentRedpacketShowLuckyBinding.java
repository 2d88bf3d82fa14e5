/*
 * Binds the lucky red-packet result layout, holding typed references to five required child views
 * plus the root. The root is exposed twice: privately through getRoot and publicly as the rootView
 * field. Both inflate overloads inflate the layout and delegate to bind, which checks the children
 * in declaration order and fails on the first one it cannot find. The root must be a
 * LibxFrameLayout.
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

import widget.ui.textview.MicoTextView;

public final class FragmentRedpacketShowLuckyBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final LibxFrameLayout root;

  @NonNull
  public final LibxFrescoImageView idBackgroundIv;

  @NonNull
  public final ImageView idCloseIv;

  @NonNull
  public final MicoTextView idCoinNumTv;

  @NonNull
  public final ImageView idShineBackgroundIv;

  @NonNull
  public final ImageView idSummaryIconIv;

  @NonNull
  public final LibxFrameLayout rootView;

  private FragmentRedpacketShowLuckyBinding(@NonNull LibxFrameLayout root,
      @NonNull LibxFrescoImageView idBackgroundIv, @NonNull ImageView idCloseIv,
      @NonNull MicoTextView idCoinNumTv, @NonNull ImageView idShineBackgroundIv,
      @NonNull ImageView idSummaryIconIv, @NonNull LibxFrameLayout rootView) {
    this.root = root;
    this.idBackgroundIv = idBackgroundIv;
    this.idCloseIv = idCloseIv;
    this.idCoinNumTv = idCoinNumTv;
    this.idShineBackgroundIv = idShineBackgroundIv;
    this.idSummaryIconIv = idSummaryIconIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRedpacketShowLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedpacketShowLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.fragment_redpacket_show_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedpacketShowLuckyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path can report which id was missing.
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

      // Other bindings here use this same id name, but findViewById searches only this root and
      // its descendants, so each binding resolves the id within its own layout.
      id = IdRes.id_coin_num_tv;
      MicoTextView idCoinNumTv = rootView.findViewById(id);
      if (idCoinNumTv == null) {
        break missingId;
      }

      id = IdRes.id_shine_background_iv;
      ImageView idShineBackgroundIv = rootView.findViewById(id);
      if (idShineBackgroundIv == null) {
        break missingId;
      }

      id = IdRes.id_summary_icon_iv;
      ImageView idSummaryIconIv = rootView.findViewById(id);
      if (idSummaryIconIv == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so both root fields end up pointing at
      // the view passed in.
      LibxFrameLayout rootView_ = (LibxFrameLayout) rootView;

      return new FragmentRedpacketShowLuckyBinding((LibxFrameLayout) rootView, idBackgroundIv,
          idCloseIv, idCoinNumTv, idShineBackgroundIv, idSummaryIconIv, rootView_);
    }
    // Reached only through a break. For example, a layout that lacks the shine image but has all
    // the other views yields a message naming the shine background id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
