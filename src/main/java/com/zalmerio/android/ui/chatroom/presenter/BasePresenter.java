package com.zalmerio.android.ui.chatroom.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.squareup.otto.Bus;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.data.AppConstants;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.chatroom.BarrageChatModel;
import com.zalmerio.android.data.model.chatroom.ChatModelMaker;
import com.zalmerio.android.data.model.chatroom.LikeChatModel;
import com.zalmerio.android.data.model.chatroom.PubChatModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.ApiService;
import com.zalmerio.android.data.network.request.room.UserSendMsgRequest;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A live room's presenter: the signed-in user's likes, chat lines and barrages, sent to the live's
 * room, the room's messages from the server, and whether the live has ended. The room screen
 * creates it (createPresenter) and attaches itself as the view.
 */
public abstract class BasePresenter<V extends RoomBarrageListener> {
    private static final String[] HEART_COLORS = {"#ff5a5f", "#ffb400", "#00a699", "#7b61ff", "#3ea2ff"};
    /** The room's messages go out one at a time, in the order the user sent them. */
    private static final Scheduler SENDS = Schedulers.from(Executors.newSingleThreadExecutor());

    protected final DataManager dataManager;
    protected V view;
    private boolean liveEnded;
    private boolean liked;
    protected int likeCount;
    protected int viewerCount;
    protected boolean redPacket;
    private ApiService api;
    private int roomId;
    private Subscription roomMessages;
    private Subscription usersRefresh;

    protected BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        leaveRoom();
        if (usersRefresh != null) {
            usersRefresh.unsubscribe();
        }
    }

    /**
     * Enters the live's room: each second, the room's messages that this client has not had yet go
     * to the app's bus, where the room screen hears them (the server echoes the user's own too).
     */
    public void joinRoom(Context context, int liveId) {
        leaveRoom();
        api = dataManager.getDataSource(context);
        roomId = liveId;
        Bus bus = LiveApplication.get(context).getAppComponent().eventBus();
        Gson gson = new Gson();
        roomMessages = Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap(tick -> api.getRoomMessages(liveId).onErrorReturn(error -> new ArrayList<>()))
                .flatMapIterable(messages -> messages)
                .map(json -> json.get("type").getAsInt() == 700 ? gson.fromJson(json, BarrageChatModel.class)
                        : ChatModelMaker.fromJson(json.toString()))
                .filter(message -> message != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus::post, error -> {
                });
    }

    private void leaveRoom() {
        if (roomMessages != null) {
            roomMessages.unsubscribe();
            roomMessages = null;
        }
    }

    /** The user's message of a type (its room message type) to the room he is in. */
    private UserSendMsgRequest roomMessage(int type, String content) {
        UserSendMsgRequest request = new UserSendMsgRequest();
        request.setRoomId(roomId);
        request.setMsgPublicType(type);
        request.setContent(content);
        return request;
    }

    private void sendToRoom(int type, String content) {
        if (api != null) {
            api.sendRoomMessage(roomMessage(type, content)).subscribeOn(SENDS).subscribe(response -> {
            }, error -> {
            });
        }
    }

    /**
     * Every 5 s until the room is left, the users in the live: the room passes the changes on to
     * its viewer row (updateLiveUsers) and counts them.
     */
    public void refreshLiveUsers(Context context, int liveId) {
        if (usersRefresh != null) {
            usersRefresh.unsubscribe();
        }
        ApiService users = dataManager.getDataSource(context);
        usersRefresh = Observable.interval(5, 5, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap(tick -> users.getLiveUsers(liveId).onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        viewerCount = response.getTotal();
                        view.updateLiveUsers(response);
                        refreshRoomInfo();
                    }
                }, error -> {
                });
    }

    /** Tells the room its viewer count again. */
    public void refreshRoomInfo() {
        if (view != null) {
            view.setUserNums(String.valueOf(viewerCount));
        }
    }

    /** A new room: no likes, nobody counted, no red packet. */
    public void initRoom() {
        liveEnded = false;
        liked = false;
        likeCount = 0;
        viewerCount = 0;
        redPacket = false;
    }

    public boolean isLiveEnded() {
        return liveEnded;
    }

    public void setLiveFinished(boolean finished) {
        this.liveEnded = finished;
    }

    public boolean hasRedPacket() {
        return redPacket;
    }

    /**
     * The signed-in user's like, sent to the room: a heart in one of the room's colours; only the
     * first like of the room is not yet "liked" (it also becomes a chat line). Null when nobody is
     * signed in.
     */
    public LikeChatModel createLikeMessage() {
        UserModel user = dataManager.getCurrentUser();
        if (user == null) {
            return null;
        }
        LikeChatModel like = new LikeChatModel();
        like.setUser(user.getSimpleUserModel());
        like.setColor(HEART_COLORS[likeCount % HEART_COLORS.length]);
        like.setLiked(liked);
        liked = true;
        likeCount++;
        sendToRoom(300, like.getColor());
        return like;
    }

    /** The signed-in user's chat line, sent to the room, or null when nobody is signed in. */
    public PubChatModel createPubChat(String message) {
        UserModel user = dataManager.getCurrentUser();
        if (user == null) {
            return null;
        }
        PubChatModel chat = new PubChatModel();
        chat.setUser(user.getSimpleUserModel());
        chat.setContent(message);
        sendToRoom(200, message);
        return chat;
    }

    /** Sends a barrage to the room; it comes back to every screen as a type 700 message. */
    public void sendBarrage(String message) {
        if (api != null) {
            api.sendBarrage(roomMessage(700, message)).subscribeOn(SENDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (view != null) {
                            view.onBarrageResponse(response);
                        }
                    }, error -> {
                    });
        }
    }

    /** Fetches a gift's full-screen effect into the gift folder, where GiftEffectFactory finds it. */
    public void downloadGiftEffect(String effectUrl) {
        if (effectUrl == null) {
            return;
        }
        String name = effectUrl.substring(effectUrl.lastIndexOf('/') + 1);
        FileDownloader.getImpl().create(effectUrl).setPath(AppConstants.GIFT_DOWNLOAD_PATH + name).start();
    }
}
