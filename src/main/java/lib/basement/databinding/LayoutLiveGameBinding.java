/*
 * Wraps the root view of the live game layout, which must be a LiveRoomGameContainer, so callers
 * get it typed without further lookups. Both inflate overloads end in bind, which only rejects
 * null and casts the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.game.ui.widget.LiveRoomGameContainer;

import app.resources.LayoutIdRes;

public final class LayoutLiveGameBinding implements ViewBinding {
  @NonNull private final LiveRoomGameContainer rootView;

  private LayoutLiveGameBinding(@NonNull LiveRoomGameContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveRoomGameContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching;
    // attaching happens afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIdRes.layout_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLiveGameBinding((LiveRoomGameContainer) rootView);
  }
}
