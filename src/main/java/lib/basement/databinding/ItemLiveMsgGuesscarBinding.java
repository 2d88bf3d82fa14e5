/*
 * Binds the item_live_msg_guesscar layout, a LinearLayout root with four required children found
 * by id. inflate creates the tree and hands it to bind. bind looks up the children in order and
 * constructs the binding only if none is missing; otherwise it throws, naming the first missing
 * id. The resulting object only holds references to these views.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.msg.widget.LiveChattingMsgTextView;
import com.live.msg.ui.widget.LiveMsgItemLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class ItemLiveMsgGuesscarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxLinearLayout idGoGuessCarLl;

  /**
   * Found by id as a descendant, so it is a separate view from the LinearLayout root returned by
   * getRoot.
   */
  @NonNull
  public final LiveMsgItemLayout liveMsgRootview;

  @NonNull
  public final LiveChattingMsgTextView liveMsgTextContent;

  @NonNull
  public final MicoTextView mtvBtn;

  /**
   * Only bind calls this, and only after all four lookups have succeeded.
   */
  private ItemLiveMsgGuesscarBinding(@NonNull LinearLayout rootView,
      @NonNull LibxLinearLayout idGoGuessCarLl, @NonNull LiveMsgItemLayout liveMsgRootview,
      @NonNull LiveChattingMsgTextView liveMsgTextContent, @NonNull MicoTextView mtvBtn) {
    this.rootView = rootView;
    this.idGoGuessCarLl = idGoGuessCarLl;
    this.liveMsgRootview = liveMsgRootview;
    this.liveMsgTextContent = liveMsgTextContent;
    this.mtvBtn = mtvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgGuesscarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still yields the parent's layout params. Passing
   * true requires a non-null parent for addView.
   */
  @NonNull
  public static ItemLiveMsgGuesscarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_msg_guesscar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgGuesscarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out with id set to that lookup's id. Example: if id_go_guess_car_ll
    // and live_msg_rootview exist but live_msg_text_content does not, id equals
    // IdRes.live_msg_text_content and mtv_btn is never searched.
    missingId: {
      id = IdRes.id_go_guess_car_ll;
      LibxLinearLayout idGoGuessCarLl = rootView.findViewById(id);
      if (idGoGuessCarLl == null) {
        break missingId;
      }

      id = IdRes.live_msg_rootview;
      LiveMsgItemLayout liveMsgRootview = rootView.findViewById(id);
      if (liveMsgRootview == null) {
        break missingId;
      }

      id = IdRes.live_msg_text_content;
      LiveChattingMsgTextView liveMsgTextContent = rootView.findViewById(id);
      if (liveMsgTextContent == null) {
        break missingId;
      }

      id = IdRes.mtv_btn;
      MicoTextView mtvBtn = rootView.findViewById(id);
      if (mtvBtn == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child has been found.
      return new ItemLiveMsgGuesscarBinding((LinearLayout) rootView, idGoGuessCarLl,
          liveMsgRootview, liveMsgTextContent, mtvBtn);
    }
    // Reached only after a break; the resource name of the failed id completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
