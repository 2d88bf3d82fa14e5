/*
 * Turns the fragment_live_music_bar layout into a typed holder whose root is a ConstraintLayout
 * and whose ten public final fields hold the child views that bind finds by ID. Both inflate
 * overloads end in bind, so a binding exists only when every one of those children was found. The
 * fields never change after construction, so callers keep working with the same view objects for
 * the binding's life.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class FragmentLiveMusicBarBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the children, it is not looked up by ID: it is the view passed
     * to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btPlayMusic;
    @NonNull
    public final LibxImageView imageViewVolume;
    @NonNull
    public final LibxFrescoImageView imageViewVolumeControl;
    @NonNull
    public final LinearLayout linearLayoutVolume;
    @NonNull
    public final AppCompatSeekBar seekBarMusic;
    @NonNull
    public final AppCompatSeekBar seekBarMusicVolume;
    @NonNull
    public final MicoTextView textViewVolume;
    @NonNull
    public final MicoTextView tvMusicCurrentDuration;
    @NonNull
    public final MicoTextView tvMusicDuration;
    @NonNull
    public final TextView tvPlayingMusicTitle;

    private FragmentLiveMusicBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btPlayMusic, @NonNull LibxImageView imageViewVolume, @NonNull LibxFrescoImageView imageViewVolumeControl, @NonNull LinearLayout linearLayoutVolume, @NonNull AppCompatSeekBar seekBarMusic, @NonNull AppCompatSeekBar seekBarMusicVolume, @NonNull MicoTextView textViewVolume, @NonNull MicoTextView tvMusicCurrentDuration, @NonNull MicoTextView tvMusicDuration, @NonNull TextView tvPlayingMusicTitle) {
        this.rootView = rootView;
        this.btPlayMusic = btPlayMusic;
        this.imageViewVolume = imageViewVolume;
        this.imageViewVolumeControl = imageViewVolumeControl;
        this.linearLayoutVolume = linearLayoutVolume;
        this.seekBarMusic = seekBarMusic;
        this.seekBarMusicVolume = seekBarMusicVolume;
        this.textViewVolume = textViewVolume;
        this.tvMusicCurrentDuration = tvMusicCurrentDuration;
        this.tvMusicDuration = tvMusicDuration;
        this.tvPlayingMusicTitle = tvPlayingMusicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveMusicBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveMusicBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.fragment_live_music_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveMusicBarBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // id tracks the lookup in progress, so after a break it names the first absent view. If
        // seek_bar_music_volume were missing, the five lookups before it succeed and the exception
        // reports seek_bar_music_volume.
        missingId:
        {
            id = IdRes.bt_play_music;
            // findViewById infers its return type from the variable. A view that exists under this
            // ID but has another class therefore fails with ClassCastException, not with the
            // missing-ID message.
            ImageView btPlayMusic = rootView.findViewById(id);
            if (btPlayMusic == null) {
                break missingId;
            }

            id = IdRes.image_view_volume;
            LibxImageView imageViewVolume = rootView.findViewById(id);
            if (imageViewVolume == null) {
                break missingId;
            }

            id = IdRes.image_view_volume_control;
            LibxFrescoImageView imageViewVolumeControl = rootView.findViewById(id);
            if (imageViewVolumeControl == null) {
                break missingId;
            }

            id = IdRes.linear_layout_volume;
            LinearLayout linearLayoutVolume = rootView.findViewById(id);
            if (linearLayoutVolume == null) {
                break missingId;
            }

            id = IdRes.seek_bar_music;
            AppCompatSeekBar seekBarMusic = rootView.findViewById(id);
            if (seekBarMusic == null) {
                break missingId;
            }

            id = IdRes.seek_bar_music_volume;
            AppCompatSeekBar seekBarMusicVolume = rootView.findViewById(id);
            if (seekBarMusicVolume == null) {
                break missingId;
            }

            id = IdRes.text_view_volume;
            MicoTextView textViewVolume = rootView.findViewById(id);
            if (textViewVolume == null) {
                break missingId;
            }

            id = IdRes.tv_music_current_duration;
            MicoTextView tvMusicCurrentDuration = rootView.findViewById(id);
            if (tvMusicCurrentDuration == null) {
                break missingId;
            }

            id = IdRes.tv_music_duration;
            MicoTextView tvMusicDuration = rootView.findViewById(id);
            if (tvMusicDuration == null) {
                break missingId;
            }

            id = IdRes.tv_playing_music_title;
            // Declared as a plain TextView, unlike the other three text fields, so any TextView
            // subclass under this ID is accepted.
            TextView tvPlayingMusicTitle = rootView.findViewById(id);
            if (tvPlayingMusicTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentLiveMusicBarBinding((ConstraintLayout) rootView, btPlayMusic, imageViewVolume,
                    imageViewVolumeControl, linearLayoutVolume, seekBarMusic, seekBarMusicVolume, textViewVolume,
                    tvMusicCurrentDuration, tvMusicDuration, tvPlayingMusicTitle);
        }
        // Turns the stored numeric ID into its package:type/entry resource name, so the error
        // shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
