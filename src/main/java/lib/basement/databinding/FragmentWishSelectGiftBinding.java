/*
 * Binds the fragment_wish_select_gift layout, a FrameLayout root holding ImageViews,
 * LinearLayouts, MicoTextViews, a MultiStatusLayout, a LibxPagerIndicator and a
 * WrapContentHeightViewPager. Either inflate overload creates the tree and calls bind. bind
 * exposes the root as flRoot and then resolves ten views by id in a fixed order. The first id it
 * does not find stops the lookups and is reported in a NullPointerException, so a returned binding
 * has all twelve fields set.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.WrapContentHeightViewPager;

public final class FragmentWishSelectGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, not a separate child, so flRoot and rootView are the same object.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MicoTextView idGiftSendBtn;

  @NonNull
  public final LinearLayout idGiftsendContainerLl;

  @NonNull
  public final ImageView idGiftsendPopupIv;

  @NonNull
  public final LinearLayout idGiftsendPopupLl;

  @NonNull
  public final MicoTextView idGiftsendPopupTv;

  @NonNull
  public final LibxPagerIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStatusLayout mslContent;

  @NonNull
  public final MicoTextView tvTitle;

  @NonNull
  public final WrapContentHeightViewPager vpGifts;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentWishSelectGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull MicoTextView idGiftSendBtn,
      @NonNull LinearLayout idGiftsendContainerLl, @NonNull ImageView idGiftsendPopupIv,
      @NonNull LinearLayout idGiftsendPopupLl, @NonNull MicoTextView idGiftsendPopupTv,
      @NonNull LibxPagerIndicator indicator, @NonNull ImageView ivBack,
      @NonNull MultiStatusLayout mslContent, @NonNull MicoTextView tvTitle,
      @NonNull WrapContentHeightViewPager vpGifts) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.idGiftSendBtn = idGiftSendBtn;
    this.idGiftsendContainerLl = idGiftsendContainerLl;
    this.idGiftsendPopupIv = idGiftsendPopupIv;
    this.idGiftsendPopupLl = idGiftsendPopupLl;
    this.idGiftsendPopupTv = idGiftsendPopupTv;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.mslContent = mslContent;
    this.tvTitle = tvTitle;
    this.vpGifts = vpGifts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishSelectGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishSelectGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the FrameLayout root is what bind receives; if attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIdRes.fragment_wish_select_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishSelectGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Taken before any id is assigned, so no lookup can fail here; a root that is not a
      // FrameLayout throws ClassCastException instead of the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Lookup order decides which id is reported: if iv_back and tv_title were both absent, the
      // break at iv_back leaves id as IdRes.iv_back and tv_title is never checked.
      id = IdRes.id_gift_send_btn;
      MicoTextView idGiftSendBtn = rootView.findViewById(id);
      if (idGiftSendBtn == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_container_ll;
      LinearLayout idGiftsendContainerLl = rootView.findViewById(id);
      if (idGiftsendContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_popup_iv;
      ImageView idGiftsendPopupIv = rootView.findViewById(id);
      if (idGiftsendPopupIv == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_popup_ll;
      LinearLayout idGiftsendPopupLl = rootView.findViewById(id);
      if (idGiftsendPopupLl == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_popup_tv;
      MicoTextView idGiftsendPopupTv = rootView.findViewById(id);
      if (idGiftsendPopupTv == null) {
        break missingId;
      }

      id = IdRes.indicator;
      LibxPagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.msl_content;
      MultiStatusLayout mslContent = rootView.findViewById(id);
      if (mslContent == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      MicoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // findViewById is generic, so its result is cast to the declared widget type; an id on a
      // view of another class throws ClassCastException before the null check.
      id = IdRes.vp_gifts;
      WrapContentHeightViewPager vpGifts = rootView.findViewById(id);
      if (vpGifts == null) {
        break missingId;
      }

      return new FragmentWishSelectGiftBinding((FrameLayout) rootView, flRoot, idGiftSendBtn,
          idGiftsendContainerLl, idGiftsendPopupIv, idGiftsendPopupLl, idGiftsendPopupTv, indicator,
          ivBack, mslContent, tvTitle, vpGifts);
    }
    // Reached only by a break; getResourceName gives the id's package:type/name form, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
