package com.zalmerio.android.ui.chatroom.presenter;

import com.liulishuo.filedownloader.FileDownloader;
import com.zalmerio.android.data.AppConstants;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.chatroom.LikeChatModel;
import com.zalmerio.android.data.model.chatroom.PubChatModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;

/**
 * A live room's presenter: the signed-in user's likes and chat lines, and whether the live has
 * ended. The room screen creates it (createPresenter) and attaches itself as the view.
 */
public abstract class BasePresenter<V extends RoomBarrageListener> {
    private static final String[] HEART_COLORS = {"#ff5a5f", "#ffb400", "#00a699", "#7b61ff", "#3ea2ff"};

    protected final DataManager dataManager;
    protected V view;
    private boolean liveEnded;
    private boolean liked;
    protected int likeCount;
    protected int viewerCount;
    protected boolean redPacket;

    protected BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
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
     * The signed-in user's like: a heart in one of the room's colours; only the first like of the
     * room is not yet "liked" (it also becomes a chat line). Null when nobody is signed in.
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
        return like;
    }

    /** The signed-in user's chat line, or null when nobody is signed in. */
    public PubChatModel createPubChat(String message) {
        UserModel user = dataManager.getCurrentUser();
        if (user == null) {
            return null;
        }
        PubChatModel chat = new PubChatModel();
        chat.setUser(user.getSimpleUserModel());
        chat.setContent(message);
        return chat;
    }

    /**
     * Sends a paid barrage to the room's server; it comes back to every screen as a type 700
     * message. The old screens' live API is not in the tree yet, so nothing is sent.
     */
    public void sendBarrage(String message) {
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
