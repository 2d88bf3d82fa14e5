/*
 * Binds the item_live_music layout, rooted at a LinearLayout, to two image views, three text views
 * and the root. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * mivLeft and mivRight, takes rootMusicItem from the root itself, then looks up the artist,
 * duration and title text views. The first ID not found ends the lookups and bind throws a
 * NullPointerException naming it.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLiveMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView mivLeft;

  @NonNull
  public final LibxFrescoImageView mivRight;

  @NonNull
  public final LinearLayout rootMusicItem;

  @NonNull
  public final TextView tvMusicArtist;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicTitle;

  private ItemLiveMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView mivLeft, @NonNull LibxFrescoImageView mivRight,
      @NonNull LinearLayout rootMusicItem, @NonNull TextView tvMusicArtist,
      @NonNull TextView tvMusicDuration, @NonNull TextView tvMusicTitle) {
    this.rootView = rootView;
    this.mivLeft = mivLeft;
    this.mivRight = mivRight;
    this.rootMusicItem = rootMusicItem;
    this.tvMusicArtist = tvMusicArtist;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it afterward only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(LayoutIdRes.item_live_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMusicBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so a break reports the first missing child. For example, if
    // mivRight is absent, nothing after it is looked up and the message names miv_right.
    missingId: {
      id = IdRes.miv_left;
      LibxFrescoImageView mivLeft = (LibxFrescoImageView) rootView.findViewById(id);
      if (mivLeft == null) {
        break missingId;
      }

      id = IdRes.miv_right;
      LibxFrescoImageView mivRight = (LibxFrescoImageView) rootView.findViewById(id);
      if (mivRight == null) {
        break missingId;
      }

      // rootMusicItem is the root cast, not a lookup, so it is the same object as rootView and
      // never triggers the missing-view path.
      LinearLayout rootMusicItem = (LinearLayout) rootView;

      id = IdRes.tv_music_artist;
      TextView tvMusicArtist = (TextView) rootView.findViewById(id);
      if (tvMusicArtist == null) {
        break missingId;
      }

      id = IdRes.tv_music_duration;
      TextView tvMusicDuration = (TextView) rootView.findViewById(id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = IdRes.tv_music_title;
      TextView tvMusicTitle = (TextView) rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here; the earlier cast throws
      // ClassCastException first if the root is not a LinearLayout.
      return new ItemLiveMusicBinding((LinearLayout) rootView, mivLeft, mivRight, rootMusicItem,
          tvMusicArtist, tvMusicDuration, tvMusicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
