package base.syncbox.model.live.room;

/**
 * A user's car driving into the room: the rider (uid, name, avatar), the car (carId) and the files
 * of its ride effect (DownloadLiveJoinKt fetches them).
 */
public class LiveCarJoin {

    private final long uid;
    private final String name;
    private final String avatar;
    private final long carId;
    private String effectFile;
    private String effectMd5;
    private String mp4File;
    private String mp4Md5;
    private String extraInfo;

    public LiveCarJoin(long uid, String name, String avatar, long carId) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.carId = carId;
    }

    /** A car shown on its own (no rider): its ride effect's file and what the effect shows with it. */
    public LiveCarJoin(long carId, int carType, String effectFid, String effectInfo) {
        this(0, null, null, carId);
        this.effectFile = effectFid;
        this.extraInfo = effectInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setEffect(String effectFile, String effectMd5, String mp4File, String mp4Md5) {
        this.effectFile = effectFile;
        this.effectMd5 = effectMd5;
        this.mp4File = mp4File;
        this.mp4Md5 = mp4Md5;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCarId() {
        return carId;
    }

    /** The effect's address: the effect file's, else the mp4's. */
    public String getEffectUrl() {
        return effectFile != null && !effectFile.isEmpty() ? effectFile : mp4File;
    }

    /** The MD5 of the file getEffectUrl names. */
    public String getEffectUrlMd5() {
        return effectFile != null && !effectFile.isEmpty() ? effectMd5 : mp4Md5;
    }

    @Override
    public String toString() {
        return "LiveCarJoin{uid=" + uid + ", carId=" + carId + ", effect=" + getEffectUrl() + '}';
    }
}
