/*
 * Binds the layout_load_local_music_error layout: a LinearLayout root with one required TextView,
 * exposed as idLoadRefresh. Both inflate overloads end in bind, which finds that view under the
 * root. bind returns a binding only when the view is found and throws a NullPointerException
 * naming the id otherwise.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLoadLocalMusicErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idLoadRefresh;

  private LayoutLoadLocalMusicErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idLoadRefresh) {
    this.rootView = rootView;
    this.idLoadRefresh = idLoadRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadLocalMusicErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadLocalMusicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false makes the call return the LinearLayout root
    // rather than the parent.
    View root = inflater.inflate(LayoutIdRes.layout_load_local_music_error, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadLocalMusicErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_load_refresh;
      // id_load_refresh is also used by other layouts with other view types; here it must resolve
      // to a TextView, or the assignment throws ClassCastException.
      TextView idLoadRefresh = rootView.findViewById(id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLoadLocalMusicErrorBinding((LinearLayout) rootView, idLoadRefresh);
    }
    // Reached only by the break, with id still id_load_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
