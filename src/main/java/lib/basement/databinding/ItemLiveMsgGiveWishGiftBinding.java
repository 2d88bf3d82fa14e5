/*
 * Binds the item_live_msg_give_wish_gift layout, whose ConstraintLayout root holds an icon, two
 * text views, a progress bar, a text view and a Barrier. inflate creates the tree and passes it to
 * bind. bind resolves each child by id and builds the binding only if all six exist; otherwise it
 * throws with the name of the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveMsgGiveWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, but it is still part of the tree and found by id,
   * so bind treats it as required like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final MicoTextView mtvDesc;

  @NonNull
  public final MicoTextView mtvProgressNumber;

  @NonNull
  public final ProgressBar pbProgressBar;

  /**
   * Typed as a plain TextView, unlike the MicoTextView fields. The generic findViewById result is
   * cast to this type, so a mismatched element in the layout would throw ClassCastException at
   * that lookup.
   */
  @NonNull
  public final TextView tvGive;

  private ItemLiveMsgGiveWishGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LibxFrescoImageView ivIcon, @NonNull MicoTextView mtvDesc,
      @NonNull MicoTextView mtvProgressNumber, @NonNull ProgressBar pbProgressBar,
      @NonNull TextView tvGive) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivIcon = ivIcon;
    this.mtvDesc = mtvDesc;
    this.mtvProgressNumber = mtvProgressNumber;
    this.pbProgressBar = pbProgressBar;
    this.tvGive = tvGive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgGiveWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ItemLiveMsgGiveWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_msg_give_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgGiveWishGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id left at that lookup's id. Example: if barrier, iv_icon and
    // mtv_desc are found but mtv_progress_number is not, id equals IdRes.mtv_progress_number and
    // the progress bar and tv_give are not searched.
    missingId: {
      id = IdRes.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      LibxFrescoImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.mtv_desc;
      MicoTextView mtvDesc = rootView.findViewById(id);
      if (mtvDesc == null) {
        break missingId;
      }

      id = IdRes.mtv_progress_number;
      MicoTextView mtvProgressNumber = rootView.findViewById(id);
      if (mtvProgressNumber == null) {
        break missingId;
      }

      id = IdRes.pb_progress_bar;
      ProgressBar pbProgressBar = rootView.findViewById(id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = IdRes.tv_give;
      TextView tvGive = rootView.findViewById(id);
      if (tvGive == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new ItemLiveMsgGiveWishGiftBinding((ConstraintLayout) rootView, barrier, ivIcon,
          mtvDesc, mtvProgressNumber, pbProgressBar, tvGive);
    }
    // getResourceName maps the failed id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
