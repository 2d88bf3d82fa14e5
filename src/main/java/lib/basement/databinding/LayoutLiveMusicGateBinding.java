/*
 * Gives typed access to the music gate layout, a FrameLayout holding a FloatingMusicView and a
 * LiveMusicConsole. inflate builds the tree from the layout resource and hands the root to bind.
 * bind finds both children by id and throws on the first one it cannot find. musicRoot and getRoot
 * return the same FrameLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.music.view.FloatingMusicView;
import com.live.music.view.LiveMusicConsole;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveMusicGateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingMusicView ivLiveMusicGate;

  @NonNull
  public final LiveMusicConsole liveMusicConsole;

  @NonNull
  public final FrameLayout musicRoot;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private LayoutLiveMusicGateBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingMusicView ivLiveMusicGate, @NonNull LiveMusicConsole liveMusicConsole,
      @NonNull FrameLayout musicRoot) {
    this.rootView = rootView;
    this.ivLiveMusicGate = ivLiveMusicGate;
    this.liveMusicConsole = liveMusicConsole;
    this.musicRoot = musicRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMusicGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMusicGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are built from it. Attaching happens
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_music_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMusicGateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // The gate view is looked up before the console. If both are absent, the error names
    // iv_live_music_gate.
    missingId: {
      id = IdRes.iv_live_music_gate;
      FloatingMusicView ivLiveMusicGate = rootView.findViewById(id);
      if (ivLiveMusicGate == null) {
        break missingId;
      }

      id = IdRes.live_music_console;
      LiveMusicConsole liveMusicConsole = rootView.findViewById(id);
      if (liveMusicConsole == null) {
        break missingId;
      }

      // No lookup is needed for musicRoot. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout musicRoot = (FrameLayout) rootView;

      return new LayoutLiveMusicGateBinding((FrameLayout) rootView, ivLiveMusicGate,
          liveMusicConsole, musicRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
