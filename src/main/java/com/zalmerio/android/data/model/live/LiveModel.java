/*
 * Holds a live broadcast as Gson fills it from the backend's keys. It can be passed between
 * Android components as a Parcel or through Java serialization. writeToParcel and the Parcel
 * constructor copy the same thirteen fields in the same order. The select flag is transient, so it
 * is not read from JSON and not carried by either form, and every copy starts unselected. isLive
 * compares status with the live statistics reply's constant for a live in progress.
 */
package com.zalmerio.android.data.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.live.LiveStatisticResponse;

import java.io.Serializable;

/**
 * One live broadcast: its id, its host, the cover, where the host pushes the stream and where
 * viewers play it, and the page that shares it.
 */
public class LiveModel implements Parcelable, Serializable {
    @SerializedName("live_id")
    private int liveId;
    @SerializedName("user")
    private UserModel user;
    @SerializedName("title")
    private String title;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("publish_url")
    private String publishUrl;
    @SerializedName("play_url")
    private String playUrl;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("status")
    private int status;
    @SerializedName("record_url")
    private String recordUrl;
    @SerializedName("online_count")
    private int onlineCount;
    @SerializedName("location")
    private String location;
    /** When the live started, in ms. */
    @SerializedName("created_time")
    private long createdTime;
    /** How long the live ran, in seconds. */
    @SerializedName("duration")
    private long duration;
    /** Whether the replay list's edit mode has it picked (for deletion). */
    private transient boolean select;

    /**
     * Gson uses this no-arg constructor when it builds the object, so fields missing from the JSON
     * keep their Java defaults.
     */
    public LiveModel() {
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The replay's address, once the live has ended. */
    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    /** How many watched it. */
    public int getOnlineCount() {
        return onlineCount;
    }

    /** The live is on now (status 2001, as the live statistics name it). */
    public String getLocation() {
        return location;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isLive() {
        return status == LiveStatisticResponse.LIVE_STATUS_ING;
    }

    @Override
    public String toString() {
        // Prints the id, the title and both stream addresses only. The user, cover, counts and
        // times are left out.
        return "LiveModel{liveId=" + liveId + ", title=" + title + ", publishUrl=" + publishUrl + ", playUrl=" + playUrl + "}";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match, by type and position, a read in LiveModel(Parcel). A field added
        // in one place and not the other shifts every later field onto the wrong bytes.
        dest.writeInt(liveId);
        // writeParcelable stores the user's class name before its data and writes a null marker
        // for a null user, so a live without a host survives the trip.
        dest.writeParcelable(user, flags);
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeString(publishUrl);
        dest.writeString(playUrl);
        dest.writeString(shareUrl);
        dest.writeInt(status);
        dest.writeString(recordUrl);
        dest.writeInt(onlineCount);
        dest.writeString(location);
        dest.writeLong(createdTime);
        dest.writeLong(duration);
    }

    protected LiveModel(Parcel in) {
        liveId = in.readInt();
        // The UserModel class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        user = in.readParcelable(UserModel.class.getClassLoader());
        title = in.readString();
        coverUrl = in.readString();
        publishUrl = in.readString();
        playUrl = in.readString();
        shareUrl = in.readString();
        status = in.readInt();
        recordUrl = in.readString();
        onlineCount = in.readInt();
        location = in.readString();
        createdTime = in.readLong();
        // select is never read back, so it is false on the rebuilt object.
        duration = in.readLong();
    }

    /**
     * Android looks up this static field by name to rebuild a LiveModel from a Parcel, such as an
     * Intent extra.
     */
    public static final Creator<LiveModel> CREATOR = new Creator<LiveModel>() {
        @Override
        public LiveModel createFromParcel(Parcel source) {
            return new LiveModel(source);
        }

        @Override
        public LiveModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel holds an array
            // of lives.
            return new LiveModel[size];
        }
    };
}
