/*
 * Binds the item_live_msg_luckydraw layout to typed fields, so callers reach its child views
 * without their own findViewById calls. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each required child by ID in a fixed order and casts the root to
 * LuckyWheelHolderView. The root is stored twice, as rootView and as idLuckyWheelHolderView. If
 * any looked-up child is absent, bind throws a NullPointerException naming that ID, so every
 * instance has all fields set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.ui.adapter.holder.view.LuckyWheelHolderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.textview.MicoTextView;

public final class ItemLiveMsgLuckydrawBinding implements ViewBinding {
  @NonNull
  private final LuckyWheelHolderView rootView;

  @NonNull
  public final MicoTextView idLuckyWheelContentTv;

  @NonNull
  public final LuckyWheelHolderView idLuckyWheelHolderView;

  @NonNull
  public final OrderMeasureFrameLayout idLuckyWheelPlayContainerFl;

  @NonNull
  public final LinearLayout idLuckyWheelPlayLl;

  private ItemLiveMsgLuckydrawBinding(@NonNull LuckyWheelHolderView rootView,
      @NonNull MicoTextView idLuckyWheelContentTv,
      @NonNull LuckyWheelHolderView idLuckyWheelHolderView,
      @NonNull OrderMeasureFrameLayout idLuckyWheelPlayContainerFl,
      @NonNull LinearLayout idLuckyWheelPlayLl) {
    this.rootView = rootView;
    this.idLuckyWheelContentTv = idLuckyWheelContentTv;
    this.idLuckyWheelHolderView = idLuckyWheelHolderView;
    this.idLuckyWheelPlayContainerFl = idLuckyWheelPlayContainerFl;
    this.idLuckyWheelPlayLl = idLuckyWheelPlayLl;
  }

  @Override
  @NonNull
  public LuckyWheelHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgLuckydrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgLuckydrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params and the
    // returned view stays the inflated root. Attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.item_live_msg_luckydraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgLuckydrawBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so breaking out of this block leaves it on the
    // first child that was not found, and the code after the block reports that ID.
    missingId: {
      id = IdRes.id_lucky_wheel_content_tv;
      MicoTextView idLuckyWheelContentTv = (MicoTextView) rootView.findViewById(id);
      if (idLuckyWheelContentTv == null) {
        break missingId;
      }

      // This child is not looked up: the root view itself is the holder view, and the cast throws
      // ClassCastException if the root is any other type.
      LuckyWheelHolderView idLuckyWheelHolderView = (LuckyWheelHolderView) rootView;

      id = IdRes.id_lucky_wheel_play_container_fl;
      OrderMeasureFrameLayout idLuckyWheelPlayContainerFl =
          (OrderMeasureFrameLayout) rootView.findViewById(id);
      if (idLuckyWheelPlayContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_lucky_wheel_play_ll;
      LinearLayout idLuckyWheelPlayLl = (LinearLayout) rootView.findViewById(id);
      if (idLuckyWheelPlayLl == null) {
        break missingId;
      }

      return new ItemLiveMsgLuckydrawBinding((LuckyWheelHolderView) rootView, idLuckyWheelContentTv,
          idLuckyWheelHolderView, idLuckyWheelPlayContainerFl, idLuckyWheelPlayLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
