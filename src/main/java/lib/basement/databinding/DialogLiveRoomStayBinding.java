/*
 * Holds typed references to the thirteen child views of the dialog_live_room_stay layout and to
 * its LinearLayout root, arranged as two parallel "One" and "Two" sets plus close, follow and
 * leave controls. Callers get an instance either from inflate, which builds the view tree and then
 * hands it to bind, or by calling bind directly on a tree that already exists. bind looks up each
 * child by id in a fixed order. It either returns a fully populated binding or throws an exception
 * naming the first id it could not find, so once an instance exists none of its fields is null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class DialogLiveRoomStayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is assigned exactly once in the constructor, so callers
   * can cache the binding and read these fields repeatedly.
   */
  @NonNull
  public final FrameLayout flLiveRoomOne;

  @NonNull
  public final FrameLayout flLiveRoomTwo;

  @NonNull
  public final LibxFrescoImageView ivLiveRoomOne;

  @NonNull
  public final ImageView ivLiveRoomStayClose;

  @NonNull
  public final LibxFrescoImageView ivLiveRoomTwo;

  @NonNull
  public final LinearLayout llLiveRoomNumOne;

  @NonNull
  public final LinearLayout llLiveRoomNumTwo;

  @NonNull
  public final TextView tvLiveRoomNameOne;

  @NonNull
  public final TextView tvLiveRoomNameTwo;

  @NonNull
  public final MicoTextView tvLiveRoomNumOne;

  @NonNull
  public final MicoTextView tvLiveRoomNumTwo;

  @NonNull
  public final TextView tvLiveRoomStayFollow;

  @NonNull
  public final TextView tvLiveRoomStayLeave;

  /**
   * The constructor is private, so instances come only from bind, and only after every argument
   * has passed its null check.
   */
  private DialogLiveRoomStayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLiveRoomOne, @NonNull FrameLayout flLiveRoomTwo,
      @NonNull LibxFrescoImageView ivLiveRoomOne, @NonNull ImageView ivLiveRoomStayClose,
      @NonNull LibxFrescoImageView ivLiveRoomTwo, @NonNull LinearLayout llLiveRoomNumOne,
      @NonNull LinearLayout llLiveRoomNumTwo, @NonNull TextView tvLiveRoomNameOne,
      @NonNull TextView tvLiveRoomNameTwo, @NonNull MicoTextView tvLiveRoomNumOne,
      @NonNull MicoTextView tvLiveRoomNumTwo, @NonNull TextView tvLiveRoomStayFollow,
      @NonNull TextView tvLiveRoomStayLeave) {
    this.rootView = rootView;
    this.flLiveRoomOne = flLiveRoomOne;
    this.flLiveRoomTwo = flLiveRoomTwo;
    this.ivLiveRoomOne = ivLiveRoomOne;
    this.ivLiveRoomStayClose = ivLiveRoomStayClose;
    this.ivLiveRoomTwo = ivLiveRoomTwo;
    this.llLiveRoomNumOne = llLiveRoomNumOne;
    this.llLiveRoomNumTwo = llLiveRoomNumTwo;
    this.tvLiveRoomNameOne = tvLiveRoomNameOne;
    this.tvLiveRoomNameTwo = tvLiveRoomNameTwo;
    this.tvLiveRoomNumOne = tvLiveRoomNumOne;
    this.tvLiveRoomNumTwo = tvLiveRoomNumTwo;
    this.tvLiveRoomStayFollow = tvLiveRoomStayFollow;
    this.tvLiveRoomStayLeave = tvLiveRoomStayLeave;
  }

  /**
   * Returns the same root instance on every call: the view to attach or show, whose subtree
   * contains all the fields above.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no parent-derived layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static DialogLiveRoomStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is then used only to generate the
    // root's layout params, and inflate returns the layout root itself rather than the parent, so
    // bind below always receives the layout root.
    View root = inflater.inflate(LayoutIdRes.dialog_live_room_stay, parent, false);
    // When attachToParent is true, the root is added explicitly as the parent's last child, after
    // the inflation above has already applied the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. findViewById searches its whole
   * subtree, including rootView itself.
   */
  @NonNull
  public static DialogLiveRoomStayBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the failing id. A
    // successful run returns from inside the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      id = IdRes.fl_live_room_one;
      // The cast throws ClassCastException if a view with this id exists but has a different type.
      // Only a null result leads to the missing-id path.
      FrameLayout flLiveRoomOne = (FrameLayout) rootView.findViewById(id);
      if (flLiveRoomOne == null) {
        break missingId;
      }

      id = IdRes.fl_live_room_two;
      FrameLayout flLiveRoomTwo = (FrameLayout) rootView.findViewById(id);
      if (flLiveRoomTwo == null) {
        break missingId;
      }

      id = IdRes.iv_live_room_one;
      LibxFrescoImageView ivLiveRoomOne = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivLiveRoomOne == null) {
        break missingId;
      }

      id = IdRes.iv_live_room_stay_close;
      ImageView ivLiveRoomStayClose = (ImageView) rootView.findViewById(id);
      if (ivLiveRoomStayClose == null) {
        break missingId;
      }

      id = IdRes.iv_live_room_two;
      LibxFrescoImageView ivLiveRoomTwo = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivLiveRoomTwo == null) {
        break missingId;
      }

      id = IdRes.ll_live_room_num_one;
      LinearLayout llLiveRoomNumOne = (LinearLayout) rootView.findViewById(id);
      if (llLiveRoomNumOne == null) {
        break missingId;
      }

      id = IdRes.ll_live_room_num_two;
      LinearLayout llLiveRoomNumTwo = (LinearLayout) rootView.findViewById(id);
      if (llLiveRoomNumTwo == null) {
        break missingId;
      }

      id = IdRes.tv_live_room_name_one;
      TextView tvLiveRoomNameOne = (TextView) rootView.findViewById(id);
      if (tvLiveRoomNameOne == null) {
        break missingId;
      }

      id = IdRes.tv_live_room_name_two;
      TextView tvLiveRoomNameTwo = (TextView) rootView.findViewById(id);
      if (tvLiveRoomNameTwo == null) {
        break missingId;
      }

      id = IdRes.tv_live_room_num_one;
      MicoTextView tvLiveRoomNumOne = (MicoTextView) rootView.findViewById(id);
      if (tvLiveRoomNumOne == null) {
        break missingId;
      }

      id = IdRes.tv_live_room_num_two;
      MicoTextView tvLiveRoomNumTwo = (MicoTextView) rootView.findViewById(id);
      if (tvLiveRoomNumTwo == null) {
        break missingId;
      }

      id = IdRes.tv_live_room_stay_follow;
      TextView tvLiveRoomStayFollow = (TextView) rootView.findViewById(id);
      if (tvLiveRoomStayFollow == null) {
        break missingId;
      }

      id = IdRes.tv_live_room_stay_leave;
      TextView tvLiveRoomStayLeave = (TextView) rootView.findViewById(id);
      if (tvLiveRoomStayLeave == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new DialogLiveRoomStayBinding((LinearLayout) rootView, flLiveRoomOne, flLiveRoomTwo,
          ivLiveRoomOne, ivLiveRoomStayClose, ivLiveRoomTwo, llLiveRoomNumOne, llLiveRoomNumTwo,
          tvLiveRoomNameOne, tvLiveRoomNameTwo, tvLiveRoomNumOne, tvLiveRoomNumTwo,
          tvLiveRoomStayFollow, tvLiveRoomStayLeave);
    }
    // Resolves the int id to its full resource name. For example, if only tv_live_room_stay_leave
    // is absent, all twelve earlier lookups succeed and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
