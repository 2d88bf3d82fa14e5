/*
 * Runs a game room inside a test screen. onCreate registers for chat-sync connection and game
 * events, binds the layout and joins a room with a random identity; onDestroy leaves the room and
 * unregisters. The single GameController is created on first join, and lifecycle, sync and
 * event-bus callbacks forward to it only once it exists. Connection changes and game state packets
 * flow from ChatSyncManager into the controller, while the exchange button and controller
 * callbacks open the coin exchange and the game notice.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.res.R;

import base.common.utils.ClickUtil;
import base.net.minisock.handler.GameCoinUpdateEvent;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.packet.sync.ChatSyncManager;
import base.widget.activity.BaseActivity;

import com.live.game.GameController;
import com.live.game.GameResult;
import com.live.game.GameStatePacket;
import com.live.game.LiveGameHistory;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.GameDialogs;
import com.lanvalix.md.pay.utils.JustPay;

import event.bus.annotation.EventSubscribe;

import java.util.Random;

import ixdevik.service.api.IxdevikSdkServiceKt;

/**
 * Test screen hosting a single game room. The controller is created lazily and receives ixdevik
 * connection and game events.
 */
public class TestGameRoomActivity extends BaseActivity implements GameController.Listener, View.OnClickListener, ChatSyncManager.Listener {

    /**
     * Null until ensureGame runs; callbacks that can fire earlier check it first.
     */
    private GameController gameController;
    private ViewGroup gameRootView;


    private void joinGameRoom() {
        ensureGame();
        // new Random().nextInt(Integer.MAX_VALUE) yields 0 to Integer.MAX_VALUE - 1, so the id and
        // stream id are never negative; a separate Random gives each value independently.
        RoomIdentityEntity identity = new RoomIdentityEntity(new Random().nextInt(Integer.MAX_VALUE), ProfileSourceHelper.getSource());
        identity.streamId = "" + new Random().nextInt(Integer.MAX_VALUE);
        gameController.joinRoom(1012, identity, "", 1);
    }

    private void leaveGameRoom() {
        if (null == gameController) return;

        gameController.leaveRoom(ProfileSourceHelper.getSource(), null);
        gameController.destroy();
    }

    /**
     * Creates the controller at most once. gameRootView must already be bound, which onCreate does
     * before calling joinGameRoom.
     */
    private void ensureGame() {
        if (null != gameController) return;

        gameController = new GameController(this, gameRootView);
        gameController.addListener(this);
    }

    @Override
    public void onChatSyncEvent(int what, Object... args) {
        if (null == gameController) return;

        if (what == ChatSyncManager.CONNECTION_EVENT) {
            gameController.setConnected(IxdevikSdkServiceKt.isIxdevikConnected());
        } else if (what == ChatSyncManager.GAME_EVENT) {
            // A GAME_EVENT must carry a GameStatePacket as its first argument; any other type or
            // an empty array throws here.
            GameStatePacket packet = (GameStatePacket) args[0];
            gameController.onStateChanged(packet.stateCode, packet.stateValue);
        }
    }

    @Override
    public void onGameStart() {

    }

    @Override
    public void onTimeout(long timeout) {

    }

    @Override

    public void onHistoryLoaded(LiveGameHistory history) {


    }

    @Override
    public void onGameNotice() {
        // Drops repeated triggers that ClickUtil counts as fast clicks, so the notice dialog is
        // not opened several times in a row.
        if (ClickUtil.isFastClick()) {
            return;
        }

        GameDialogs.showGameNotice(this);
    }

    @Override
    public void onGameResultReceived(GameResult result) {

    }

    @Override
    public void onExchangeClick() {
        JustPay.fromSilverCoin().start(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                onExchangeClick();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the controller exists. onIxdevikEvent ignores events until
        // then.
        ChatSyncManager.getInstance().register(this, ChatSyncManager.CONNECTION_EVENT);
        ChatSyncManager.getInstance().register(this, ChatSyncManager.GAME_EVENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_test_game_room);
        gameRootView = (ViewGroup) findViewById(R.id.game_root_view);
        findViewById(R.id.btn_exchange).setOnClickListener(this);

        // Joined last, after gameRootView is assigned, because the controller is built on that
        // view.
        joinGameRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves and destroys the controller, then drops both subscriptions made in onCreate.
        leaveGameRoom();
        ChatSyncManager.getInstance().unregister(this, ChatSyncManager.CONNECTION_EVENT);
        ChatSyncManager.getInstance().unregister(this, ChatSyncManager.GAME_EVENT);

    }

    @EventSubscribe
    public void onGameCoinUpdateEvent(GameCoinUpdateEvent event) {
        if (null == gameController) return;

        // Any GameCoinUpdateEvent makes the controller refresh its coins, once the controller
        // exists.
        gameController.refreshCoins();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null == gameController) return;

        gameController.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == gameController) return;

        gameController.onResume();

    }

}
