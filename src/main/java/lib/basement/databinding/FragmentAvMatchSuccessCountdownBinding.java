/*
 * Holds typed references to the views of the fragment_av_match_success_countdown layout, whose
 * root is a RelativeLayout. These are a StartLiveTimerView, an image, and four text views for the
 * countdown, match text, name and title. inflate builds the tree and passes it to bind, which
 * finds the six children by id in a fixed order. It returns a binding only when all six exist, and
 * otherwise throws with the name of the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.live.common.widget.livepreparing.StartLiveTimerView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class FragmentAvMatchSuccessCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StartLiveTimerView flCountdown;

  @NonNull
  public final MicoImageView image;

  @NonNull
  public final MicoTextView tvCountdown;

  @NonNull
  public final MicoTextView tvMatchSuccess;

  @NonNull
  public final MicoTextView tvName;

  @NonNull
  public final MicoTextView tvTitle;

  private FragmentAvMatchSuccessCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull StartLiveTimerView flCountdown, @NonNull MicoImageView image,
      @NonNull MicoTextView tvCountdown, @NonNull MicoTextView tvMatchSuccess,
      @NonNull MicoTextView tvName, @NonNull MicoTextView tvTitle) {
    this.rootView = rootView;
    this.flCountdown = flCountdown;
    this.image = image;
    this.tvCountdown = tvCountdown;
    this.tvMatchSuccess = tvMatchSuccess;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvMatchSuccessCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvMatchSuccessCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the result is always the layout's own root. The
    // parent, if given, only provides layout parameters, and attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(LayoutRes2.fragment_av_match_success_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvMatchSuccessCountdownBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // if fl_countdown and image resolve but tv_countdown does not, the exception names
    // tv_countdown.
    missingId: {
      id = IdRes2.fl_countdown;
      StartLiveTimerView flCountdown = rootView.findViewById(id);
      if (flCountdown == null) {
        break missingId;
      }

      id = IdRes2.image;
      MicoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = IdRes2.tv_countdown;
      MicoTextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = IdRes2.tv_match_success;
      MicoTextView tvMatchSuccess = rootView.findViewById(id);
      if (tvMatchSuccess == null) {
        break missingId;
      }

      id = IdRes2.tv_name;
      MicoTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      MicoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentAvMatchSuccessCountdownBinding((RelativeLayout) rootView, flCountdown,
          image, tvCountdown, tvMatchSuccess, tvName, tvTitle);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
