/*
 * Builds a user's profile page from the profile API's answer in one static step, parse, and then
 * only hands it out through getters. parse reads the "user" node first and gives up with null when
 * no user can be read, so a profile that exists always has its user info. The remaining parts are
 * filled from their own nodes, and the optional ones (vehicle, family) replace their defaults only
 * when their node is present and valid. The list getters return the profile's own lists, so
 * changes made through them show in the profile.
 */
package base.okhttp.api.secure.biz.kittyuser;

import com.lanvalix.data.feed.model.FeedType;
import com.lanvalix.data.user.model.FeedFidInfo;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserCounter;
import com.lanvalix.data.user.model.UserExtend;
import com.lanvalix.data.user.model.UserFamily;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedalShort;
import com.lanvalix.data.user.model.VehicleInformation;

import java.util.ArrayList;
import java.util.List;

import base.common.json.JsonWrapper;
import lib.net.api.result.ApiResultChecker;

/**
 * A user's profile page as the profile API gives it: the user, his counts, his newest feeds'
 * pictures, the medals he wears, his ride, his gold id, his family, and whether the asking user
 * follows him and whether he is live now.
 */
public class KittyUserProfile {
    private UserInfo userInfo;
    private UserCounter userCounter;
    private UserExtend userExtend;
    private final List<FeedFidInfo> circleImgs = new ArrayList<>();
    /**
     * Stays UNKNOWN when the answer lists no circle images; otherwise parse sets it from the first
     * image.
     */
    private FeedType lastFeedType = FeedType.UNKNOWN;
    private int userMetalCount;
    private final List<UserMedalShort> userMedals = new ArrayList<>();
    /**
     * Starts as an empty vehicle rather than null, so getVehicleInformation never returns null
     * even when the answer has no vehicle.
     */
    private VehicleInformation vehicleInformation = new VehicleInformation(0, null, null);
    private String goldID;
    private boolean isCharmingId;
    /**
     * Stays null when there is no valid "family" node; callers then have to handle a profile
     * without a family.
     */
    private UserFamily userFamily;
    private boolean followed;
    private boolean living;

    /** The profile of the answer; null without its user. */
    public static KittyUserProfile parse(JsonWrapper json) {
        JsonWrapper user = json.getJsonNode("user");
        UserInfo userInfo = ApiResultChecker.parseUserInfo(user);
        // Without readable user info the whole profile is dropped, and the other nodes are not
        // read at all.
        if (userInfo == null) {
            return null;
        }
        // Gender, grade and live level are read here from the same "user" node and set on the
        // parsed user, and userId is given the uid's value.
        userInfo.setUserId(userInfo.getUid());
        userInfo.setGendar(Gendar.valueOf(user.getInt("gender")));
        userInfo.setUserGrade(user.getInt("grade"));
        userInfo.setLiveLevel(user.getInt("liveLevel"));
        KittyUserProfile profile = new KittyUserProfile();
        profile.userInfo = userInfo;
        profile.userCounter = UserCounter.toUserCounter(json.get("counter"));
        profile.userExtend = UserExtend.toUserExtend(json.get("extend"));
        // Every entry of "circleImgs" becomes one FeedFidInfo with its type mapped through
        // FeedType.which, kept in answer order.
        for (JsonWrapper feed : json.getJsonNodeList("circleImgs")) {
            profile.circleImgs.add(new FeedFidInfo(feed.getString("fid"), FeedType.which(feed.getInt("type")),
                    false, feed.getLong("createTime")));
        }
        // The first entry decides the last feed type, so an answer whose images are [video, photo]
        // gives the video's type.
        if (!profile.circleImgs.isEmpty()) {
            profile.lastFeedType = profile.circleImgs.get(0).feedType;
        }
        profile.userMetalCount = json.getInt("medalCount");
        for (JsonWrapper medal : json.getJsonNodeList("medals")) {
            profile.userMedals.add(new UserMedalShort(medal.getString("id"), medal.getString("img")));
        }
        JsonWrapper vehicle = json.getJsonNode("vehicle");
        // A missing or invalid vehicle node leaves the empty default in place.
        if (vehicle != null && vehicle.isValid()) {
            profile.vehicleInformation = new VehicleInformation(vehicle.getLong("id"), vehicle.getString("name"),
                    vehicle.getString("img"));
        }
        profile.goldID = json.getString("goldId");
        profile.isCharmingId = json.getBoolean("charmingId");
        JsonWrapper family = json.getJsonNode("family");
        // Only a present, valid family node builds a UserFamily; otherwise userFamily stays null.
        if (family != null && family.isValid()) {
            profile.userFamily = new UserFamily(family.getLong("id"), family.getString("name"),
                    family.getString("avatar"), family.getInt("level"));
        }
        profile.followed = json.getBoolean("followed");
        profile.living = json.getBoolean("living");
        return profile;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserCounter getUserCounter() {
        return userCounter;
    }

    public UserExtend getUserExtend() {
        return userExtend;
    }

    public List<FeedFidInfo> getCircleImgs() {
        return circleImgs;
    }

    public FeedType getLastFeedType() {
        return lastFeedType;
    }

    public int getUserMetalCount() {
        return userMetalCount;
    }

    public List<UserMedalShort> getUserMedals() {
        return userMedals;
    }

    public VehicleInformation getVehicleInformation() {
        return vehicleInformation;
    }

    public String getGoldID() {
        return goldID;
    }

    public boolean getIsCharmingId() {
        return isCharmingId;
    }

    public UserFamily getUserFamily() {
        return userFamily;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isLiving() {
        return living;
    }
}
