/*
 * Gives typed access to the views of the music console layout. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * fills an immutable holder, or throws if one is absent. Callers can either inflate a new tree or
 * bind one that already exists. In both cases getRoot returns the top-level ConstraintLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveMusicConsoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar idMusicVolumeSeekBar;

  @NonNull
  public final LibxFrescoImageView imageViewClose;

  @NonNull
  public final LibxFrescoImageView imageViewExtendConsole;

  @NonNull
  public final LibxFrescoImageView imageViewMusicNext;

  @NonNull
  public final LibxFrescoImageView imageViewMusicPause;

  @NonNull
  public final LibxFrescoImageView imageViewMusicSetting;

  @NonNull
  public final LibxImageView imageViewVolume;

  @NonNull
  public final MicoTextView musicName;

  /**
   * Same object as rootView, taken from the same cast in bind, so it needs no lookup by id.
   */
  @NonNull
  public final ConstraintLayout rootConsole;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LayoutLiveMusicConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar idMusicVolumeSeekBar, @NonNull LibxFrescoImageView imageViewClose,
      @NonNull LibxFrescoImageView imageViewExtendConsole,
      @NonNull LibxFrescoImageView imageViewMusicNext,
      @NonNull LibxFrescoImageView imageViewMusicPause,
      @NonNull LibxFrescoImageView imageViewMusicSetting, @NonNull LibxImageView imageViewVolume,
      @NonNull MicoTextView musicName, @NonNull ConstraintLayout rootConsole) {
    this.rootView = rootView;
    this.idMusicVolumeSeekBar = idMusicVolumeSeekBar;
    this.imageViewClose = imageViewClose;
    this.imageViewExtendConsole = imageViewExtendConsole;
    this.imageViewMusicNext = imageViewMusicNext;
    this.imageViewMusicPause = imageViewMusicPause;
    this.imageViewMusicSetting = imageViewMusicSetting;
    this.imageViewVolume = imageViewVolume;
    this.musicName = musicName;
    this.rootConsole = rootConsole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMusicConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMusicConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The root is attached explicitly below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_music_console, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMusicConsoleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Each lookup sets id first, and the first null breaks out with that id still set. For
    // example, if image_view_close is absent, id stays IdRes.image_view_close and no later views
    // are searched.
    missingId: {
      id = IdRes.id_music_volume_seek_bar;
      SeekBar idMusicVolumeSeekBar = rootView.findViewById(id);
      if (idMusicVolumeSeekBar == null) {
        break missingId;
      }

      id = IdRes.image_view_close;
      LibxFrescoImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = IdRes.image_view_extend_console;
      LibxFrescoImageView imageViewExtendConsole = rootView.findViewById(id);
      if (imageViewExtendConsole == null) {
        break missingId;
      }

      id = IdRes.image_view_music_next;
      LibxFrescoImageView imageViewMusicNext = rootView.findViewById(id);
      if (imageViewMusicNext == null) {
        break missingId;
      }

      id = IdRes.image_view_music_pause;
      LibxFrescoImageView imageViewMusicPause = rootView.findViewById(id);
      if (imageViewMusicPause == null) {
        break missingId;
      }

      id = IdRes.image_view_music_setting;
      LibxFrescoImageView imageViewMusicSetting = rootView.findViewById(id);
      if (imageViewMusicSetting == null) {
        break missingId;
      }

      id = IdRes.image_view_volume;
      LibxImageView imageViewVolume = rootView.findViewById(id);
      if (imageViewVolume == null) {
        break missingId;
      }

      id = IdRes.music_name;
      MicoTextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout rootConsole = (ConstraintLayout) rootView;

      return new LayoutLiveMusicConsoleBinding((ConstraintLayout) rootView, idMusicVolumeSeekBar,
          imageViewClose, imageViewExtendConsole, imageViewMusicNext, imageViewMusicPause,
          imageViewMusicSetting, imageViewVolume, musicName, rootConsole);
    }
    // Turns the numeric id into its resource name for the message. Only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
