/*
 * Opens the sound effects panel on a host activity that supplies the player, waits for the local
 * backend's list of three effects, and taps the second. The first tap downloads the effect and
 * plays it from its local path, and a second tap plays it again. Media playback runs on
 * Robolectric's MediaPlayer shadows, set up before each test and reset after it, and each created
 * player is collected so the test can check its data source and state.
 */
package com.live.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.service.zego.ZegoSoundEffectPlayer;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveAllLiveSoundEffectHandler;
import base.okhttp.download.service.DownloadLiveSoundEffectKt;
import base.okhttp.download.service.DownloadLiveSoundEffectResult;
import base.syncbox.model.live.room.LiveSoundEffect;

/** The sound effects panel lists the stand-in's effects; a tap fetches one, and once it is there plays it. */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectPanelTest {

    /**
     * Supplies the panel with its sound-effect player and counts how many times the panel reports
     * itself shown.
     */
    public static class HostActivity extends AppCompatActivity implements SoundEffectHost {
        final ZegoSoundEffectPlayer player = new ZegoSoundEffectPlayer(true, 0);
        int shown;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate, since AppCompat views need it when
            // they inflate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public ZegoSoundEffectPlayer getSoundEffectPlayer() {
            return player;
        }

        @Override
        public void onSoundEffectPanelShown() {
            shown++;
        }

        @Override
        public void onSoundEffectPanelDismissed() {
        }
    }

    /**
     * Each MediaPlayer created during the test, in creation order, collected by the create
     * listener set in setUp.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // Every data source is given a 1000 ms duration and no preparation delay, so any file can
        // be set and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the media info provider and the create listener so they do not carry into other
        // tests.
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void theEffectsAreListedAndATapFetchesOneThenPlaysIt() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        new SoundEffectPanel().show(activity, "SoundEffectPanel");
        // Waits for the backend to answer the panel's request for all effects before the list is
        // checked.
        server.await(LiveAllLiveSoundEffectHandler.Result.class);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.shown);

        SoundEffectPanel panel = (SoundEffectPanel) activity.getSupportFragmentManager().findFragmentByTag("SoundEffectPanel");
        RecyclerView list = panel.getView().findViewById(R.id.id_recycler_view);
        // Three effects are listed, with "Laugh" second, at adapter position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder laugh = list.findViewHolderForAdapterPosition(1);
        assertEquals("Laugh", ((TextView) laugh.itemView.findViewById(R.id.text_view_name)).getText().toString());

        // not on the device yet: the tap fetches it, and the fetched file plays at once
        laugh.itemView.performClick();
        DownloadLiveSoundEffectResult fetched = server.await(DownloadLiveSoundEffectResult.class);
        assertTrue(fetched.getFlag());
        ShadowLooper.idleMainLooper();
        LiveSoundEffect effect = fetched.getLiveSoundEffect();
        String path = DownloadLiveSoundEffectKt.getLocalPath(effect);
        assertNotNull(path);
        // Download state 2 is the value the effect holds once its download has finished and its
        // local path is set.
        assertEquals(2, DownloadLiveSoundEffectKt.getDownloadState(effect));
        assertEquals(1, players.size());
        // The single player was given the downloaded file's path as its data source and has
        // started.
        assertEquals(DataSource.toDataSource(path), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // a tap on it now plays it again
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }
}
