/*
 * Binds a FrameLayout-rooted seat layout with one FrameLayout container and nine PTSeatView seats:
 * pt_seat_host and eight numbered pt_seat_viewer1 to pt_seat_viewer8. bind looks them up in that
 * order, container first, and yields the holder only when all ten are present. The first absent
 * view aborts with a NullPointerException carrying its resource name. Both inflate overloads
 * inflate the layout resource and hand the resulting root to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.core.ui.PTSeatView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartySeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by lookup with IdRes.mFloatGiftContainer, unlike rootView, which is the view passed to
   * bind.
   */
  @NonNull
  public final FrameLayout mFloatGiftContainer;

  @NonNull
  public final PTSeatView ptSeatHost;

  /**
   * The eight viewer seats are separate named fields rather than an array, so code that walks
   * every seat must name each one.
   */
  @NonNull
  public final PTSeatView ptSeatViewer1;

  @NonNull
  public final PTSeatView ptSeatViewer2;

  @NonNull
  public final PTSeatView ptSeatViewer3;

  @NonNull
  public final PTSeatView ptSeatViewer4;

  @NonNull
  public final PTSeatView ptSeatViewer5;

  @NonNull
  public final PTSeatView ptSeatViewer6;

  @NonNull
  public final PTSeatView ptSeatViewer7;

  @NonNull
  public final PTSeatView ptSeatViewer8;

  /**
   * Private, so instances exist only through bind, which checks every argument for null first.
   */
  private LayoutPartySeatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFloatGiftContainer, @NonNull PTSeatView ptSeatHost,
      @NonNull PTSeatView ptSeatViewer1, @NonNull PTSeatView ptSeatViewer2,
      @NonNull PTSeatView ptSeatViewer3, @NonNull PTSeatView ptSeatViewer4,
      @NonNull PTSeatView ptSeatViewer5, @NonNull PTSeatView ptSeatViewer6,
      @NonNull PTSeatView ptSeatViewer7, @NonNull PTSeatView ptSeatViewer8) {
    this.rootView = rootView;
    this.mFloatGiftContainer = mFloatGiftContainer;
    this.ptSeatHost = ptSeatHost;
    this.ptSeatViewer1 = ptSeatViewer1;
    this.ptSeatViewer2 = ptSeatViewer2;
    this.ptSeatViewer3 = ptSeatViewer3;
    this.ptSeatViewer4 = ptSeatViewer4;
    this.ptSeatViewer5 = ptSeatViewer5;
    this.ptSeatViewer6 = ptSeatViewer6;
    this.ptSeatViewer7 = ptSeatViewer7;
    this.ptSeatViewer8 = ptSeatViewer8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartySeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Attaching, when asked, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_party_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartySeatBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The container is checked before the seats, so a layout missing both it and a seat reports
      // mFloatGiftContainer.
      FrameLayout mFloatGiftContainer = rootView.findViewById(IdRes.mFloatGiftContainer);
      if (mFloatGiftContainer == null) {
        id = IdRes.mFloatGiftContainer;
        break missingId;
      }
      PTSeatView ptSeatHost = rootView.findViewById(IdRes.pt_seat_host);
      if (ptSeatHost == null) {
        id = IdRes.pt_seat_host;
        break missingId;
      }
      // Viewer seats are checked from 1 upward. For example, with seats 3 and 7 both absent, the
      // error names pt_seat_viewer3.
      PTSeatView ptSeatViewer1 = rootView.findViewById(IdRes.pt_seat_viewer1);
      if (ptSeatViewer1 == null) {
        id = IdRes.pt_seat_viewer1;
        break missingId;
      }
      PTSeatView ptSeatViewer2 = rootView.findViewById(IdRes.pt_seat_viewer2);
      if (ptSeatViewer2 == null) {
        id = IdRes.pt_seat_viewer2;
        break missingId;
      }
      PTSeatView ptSeatViewer3 = rootView.findViewById(IdRes.pt_seat_viewer3);
      if (ptSeatViewer3 == null) {
        id = IdRes.pt_seat_viewer3;
        break missingId;
      }
      PTSeatView ptSeatViewer4 = rootView.findViewById(IdRes.pt_seat_viewer4);
      if (ptSeatViewer4 == null) {
        id = IdRes.pt_seat_viewer4;
        break missingId;
      }
      PTSeatView ptSeatViewer5 = rootView.findViewById(IdRes.pt_seat_viewer5);
      if (ptSeatViewer5 == null) {
        id = IdRes.pt_seat_viewer5;
        break missingId;
      }
      PTSeatView ptSeatViewer6 = rootView.findViewById(IdRes.pt_seat_viewer6);
      if (ptSeatViewer6 == null) {
        id = IdRes.pt_seat_viewer6;
        break missingId;
      }
      PTSeatView ptSeatViewer7 = rootView.findViewById(IdRes.pt_seat_viewer7);
      if (ptSeatViewer7 == null) {
        id = IdRes.pt_seat_viewer7;
        break missingId;
      }
      PTSeatView ptSeatViewer8 = rootView.findViewById(IdRes.pt_seat_viewer8);
      if (ptSeatViewer8 == null) {
        id = IdRes.pt_seat_viewer8;
        break missingId;
      }
      // The cast to FrameLayout fails with ClassCastException if the layout's root is another
      // type, even when all ten children were found.
      return new LayoutPartySeatBinding((FrameLayout) rootView, mFloatGiftContainer, ptSeatHost,
          ptSeatViewer1, ptSeatViewer2, ptSeatViewer3, ptSeatViewer4, ptSeatViewer5, ptSeatViewer6,
          ptSeatViewer7, ptSeatViewer8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
