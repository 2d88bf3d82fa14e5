/*
 * Binds include_luckygift_msg_scrolling, whose root is a LuckyGiftMsgScrollingView with no named
 * children. Callers either inflate it here or pass an already built view to bind, as
 * LayoutGiftpanelTopbarLuckygiftBinding does for its included copy. Both routes cast the root, so
 * the layout's root tag must stay that class.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.bottommenu.giftpanel.gift.widget.LuckyGiftMsgScrollingView;

import app.resources.LayoutIdRes;

/** Binds include_luckygift_msg_scrolling: the root is the scrolling view itself. */
public final class IncludeLuckygiftMsgScrollingBinding implements ViewBinding {
  /**
   * The only view this binding holds; getRoot() returns it already typed as the scrolling view.
   */
  @NonNull
  private final LuckyGiftMsgScrollingView rootView;

  private IncludeLuckygiftMsgScrollingBinding(@NonNull LuckyGiftMsgScrollingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LuckyGiftMsgScrollingView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLuckygiftMsgScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the result stands alone until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLuckygiftMsgScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when asked to attach, then calls addView itself; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIdRes.include_luckygift_msg_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLuckygiftMsgScrollingBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name as message when a caller passes null despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Also reached from LayoutGiftpanelTopbarLuckygiftBinding.bind with the view found by id
    // there, so that view must be a LuckyGiftMsgScrollingView or this cast throws.
    return new IncludeLuckygiftMsgScrollingBinding((LuckyGiftMsgScrollingView) rootView);
  }
}
