/*
 * A dialog fragment that fetches the live room's sound-effect list, shows it in a four-column
 * grid, and downloads or plays an effect when its cell is tapped. The list request and downloads
 * carry this page's tag, and two event-bus handlers act only on results with that tag: one fills
 * the adapter and sets the status layout, the other refreshes a cell after a download and plays it
 * if it is still selected and the panel is visible. Playback goes through a player taken from the
 * hosting activity in onAttach, and starting it pauses background music and marks that music
 * auto-paused. loadState stops onViewCreated from asking again while a request is in flight or
 * after a non-empty list has arrived.
 */
package com.live.soundeffect;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.LiveAllLiveSoundEffectHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.download.service.DownloadLiveSoundEffectKt;
import base.okhttp.download.service.DownloadLiveSoundEffectResult;
import base.syncbox.model.live.room.LiveSoundEffect;
import base.widget.dialog.core.BaseDialog;

import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;
import com.live.music.BackgroundMusicManager;
import com.live.service.zego.ZegoSoundEffectPlayer;
import com.live.util.LiveLogger;
import com.lanvalix.util.SoundEffectListUpdater;
import com.lanvalix.md.main.widget.GridSpacingDecoration;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import libx.android.common.FileOptUtilsKt;

import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.ViewUtil;

public class SoundEffectPanel extends LivingLifecycleDialogFragment implements View.OnClickListener, ZegoSoundEffectPlayer.PlaybackCallback {
    private MultiStatusLayout statusLayout;
    private RecyclerView recyclerView;
    private SoundEffectAdapter adapter;
    private ZegoSoundEffectPlayer player;
    private SoundEffectHost host;
    // 0: idle, 1: loading, 2: loaded with data
    private int loadState = 0;

    /**
     * Starts with an empty arguments Bundle, so getArguments() is non-null from construction on.
     */
    public SoundEffectPanel() {
        setArguments(new Bundle());
    }

    /**
     * Also true before the adapter is created, so the loading and failed covers are shown only
     * when no rows exist to display.
     */
    private boolean isListEmpty() {
        return ObjectUtils.isNull(adapter) || adapter.isEmpty();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_sound_effect_panel;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        statusLayout = rootView.findViewById(R.id.id_multi_status_layout);
        recyclerView = rootView.findViewById(R.id.id_recycler_view);

        // The refresh button always re-requests and shows the loading cover, even over a list that
        // is already shown.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadState = 1;
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
                ApiLiveService.requestAllSoundEffects(getPageTag());
            }
        }, rootView.findViewById(R.id.id_load_refresh));

        GridSpacingDecoration decoration = new GridSpacingDecoration(getContext(), 4);
        decoration.setColumnSpacing(ResourceUtils.dpToPx(8));
        decoration.setLeftPadding(ResourceUtils.dpToPx(12));
        decoration.setRightPadding(ResourceUtils.dpToPx(12));
        decoration.setBottomPadding(ResourceUtils.dpToPx(20));
        decoration.setRowSpacing(ResourceUtils.dpToPx(8));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(null);

        // Uses the same column count of 4 that the spacing decoration above was built with.
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // onDestroyView detaches the adapter but keeps the field, so a re-created view reuses the
        // adapter and its data instead of building a new empty one.
        if (ObjectUtils.isNotNull(adapter)) {
            adapter.refresh();
        } else {
            adapter = new SoundEffectAdapter(getContext(), this);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // host and player are set only when the activity implements SoundEffectHost; otherwise
        // both stay null, playback returns false and the show and dismiss callbacks are skipped.
        if (activity instanceof SoundEffectHost) {
            host = (SoundEffectHost) activity;
            player = host.getSoundEffectPlayer();
        }
    }

    /**
     * Returns false without playing when there is no player or no local path for the effect;
     * onClick then returns early and keeps the old selection.
     */
    private boolean playSoundEffect(LiveSoundEffect item) {
        LiveLogger.INSTANCE.d("playSoundEffect:" + item);
        if (ObjectUtils.isNull(player)) {
            return false;
        }

        String path = DownloadLiveSoundEffectKt.getLocalPath(item);
        if (ObjectUtils.isEmpty(path)) {
            return false;
        }

        // Only music that was actually playing is paused and flagged as auto-paused.
        if (BackgroundMusicManager.getInstance().isPlaying()) {
            BackgroundMusicManager.getInstance().pause();

            BackgroundMusicManager.getInstance().setAutoPaused(true);
        }

        player.play(path, this);
        return true;
    }

    private void stopPlayingSoundEffect() {
        LiveLogger.INSTANCE.d("stopSoundEffect");
        if (ObjectUtils.isNull(player)) {
            return;
        }

        // The player is stopped only while background music is not playing; otherwise this call
        // only logs.
        if (!BackgroundMusicManager.getInstance().isPlaying()) {
            player.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Cells carry their adapter position as an Integer tag, and clicks on views without one
        // are ignored.
        Integer pos = ViewUtil.getViewTag(v, Integer.class);
        if (ObjectUtils.isNull(pos)) {
            return;
        }

        LiveSoundEffect item = adapter.getSafeItem(pos);
        if (ObjectUtils.isNotNull(item)) {
            // State 0 stops any effect and starts a download, state 1 only stops playback, and
            // state 2 plays the local file; any other value matches no case and still moves the
            // selection.
            switch (DownloadLiveSoundEffectKt.getDownloadState(item)) {
                case 0:
                    stopPlayingSoundEffect();
                    DownloadLiveSoundEffectKt.startDownload(getPageTag(), item);
                    break;
                case 1:
                    stopPlayingSoundEffect();
                    break;
                case 2:
                    if (!playSoundEffect(item)) {
                        return;
                    }
                    break;
            }

            // Selecting a cell that is still downloading is what lets
            // onDownloadLiveSoundEffectHandler play it automatically once the file arrives.
            adapter.setSelectedPosition(pos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player reference is dropped only when the fragment itself is destroyed, not when its
        // view is.
        player = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ObjectUtils.isNotNull(recyclerView)) {
            // The adapter is detached from the old RecyclerView because it outlives the view and
            // is attached again in initViews.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        statusLayout = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (ObjectUtils.isNotNull(host)) {
            host.onSoundEffectPanelDismissed();
        }
    }

    @EventSubscribe
    public void onDownloadLiveSoundEffectHandler(DownloadLiveSoundEffectResult result) {
        // Downloads started by other pages post the same event type and are ignored here by the
        // sender check.
        if (result.isSenderEqualTo(getPageTag()) && !ObjectUtils.isNull(adapter)) {
            LiveSoundEffect liveSoundEffect = result.getLiveSoundEffect();
            if (ObjectUtils.isNull(liveSoundEffect)) {
                return;
            }

            // Auto-play happens only for a successful download of the currently selected effect
            // while the panel is visible; the cell is updated in every case.
            if (result.getFlag() && isVisible() && ObjectUtils.isEqual(liveSoundEffect, adapter.getSelectedItem())) {
                playSoundEffect(liveSoundEffect);
            }

            SoundEffectListUpdater.updateItem(adapter, liveSoundEffect);
        }
    }

    @EventSubscribe
    public void onLiveAllLiveSoundEffectHandlerResult(LiveAllLiveSoundEffectHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Reset to idle first, so a failed or empty response lets the next onViewCreated request
        // again; it becomes 2 only for a non-empty list.
        loadState = 0;

        if (result.getFlag()) {
            List<LiveSoundEffect> soundEffectList = result.getLiveSoundEffects();
            if (ObjectUtils.isNotEmpty(soundEffectList)) {
                loadState = 2;
            }

            if (ObjectUtils.isNotNull(statusLayout)) {
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
            }

            if (ObjectUtils.isNotNull(adapter)) {
                adapter.updateData(soundEffectList, isVisible());
            }
        } else {
            // A failure covers the grid with the failed status only when there are no rows, so a
            // previously loaded list stays visible.
            if (isListEmpty() && ObjectUtils.isNotNull(statusLayout)) {
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs only from idle, so re-creating the view during a pending request or after a loaded
        // list sends no duplicate request.
        if (loadState == 0) {
            loadState = 1;
            // The loading cover is skipped when an older list is still in the adapter, which stays
            // on screen while it refreshes.
            if (isListEmpty()) {
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
            }
            ApiLiveService.requestAllSoundEffects(getPageTag());
        }
    }

    @NonNull
    @Override
    protected BaseDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BaseDialog baseDialog = super.onCreateDialog(savedInstanceState);
        // The host is told when the dialog is shown, mirroring the dismiss notification in
        // onDismiss.
        baseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (ObjectUtils.isNotNull(host)) {
                    host.onSoundEffectPanelShown();
                }
            }
        });
        return baseDialog;
    }

    @Override
    public void onPlaybackDone() {

    }

    @Override
    public void onPlaybackFailed(int errorCode, String path) {
        // Cells are redrawn and the file that failed to play is deleted.
        refreshAdapter();
        FileOptUtilsKt.deleteFileOrDir(path);
    }

    @Override
    public void refreshAdapter() {
        if (ObjectUtils.isNotNull(recyclerView, adapter)) {
            // The refresh runs on the RecyclerView's next animation frame instead of inside the
            // player callback.
            ViewCompat.postOnAnimation(recyclerView, new Runnable() {
                @Override
                public void run() {
                    if (ObjectUtils.isNotNull(adapter)) {
                        adapter.refresh();
                    }
                }
            });
        }
    }
}
