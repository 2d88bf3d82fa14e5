/*
 * One linked user's stream as a link notice gives it: who, which seat and stream, mic and camera,
 * income, levels and contributors. The setters fill it field by field, and toMember then turns it
 * into the LinkMicMember that LinkMicStreams.put stores under its seat.
 */
package base.syncbox.model.live.linkmic;

import base.syncbox.model.live.contributor.LiveContributor;
import java.util.List;

public class CallVjStream {
    public boolean cameraOff;
    public boolean micOff;
    public int bramevikLevel;
    public int nobleLevel;
    public List<LiveContributor> contributors;
    public int income;
    public String avatar;
    public String nickname;
    public String streamId;
    public long uin;
    public int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setContributors(List<LiveContributor> contributors) {
        this.contributors = contributors;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setBramevikLevel(int bramevikLevel) {
        this.bramevikLevel = bramevikLevel;
    }

    public void setMicOff(boolean micOff) {
        this.micOff = micOff;
    }

    public void setCameraOff(boolean cameraOff) {
        this.cameraOff = cameraOff;
    }

    public long getUin() {
        return uin;
    }

    /** The stream's seat in the multi-link room: who is on it, its stream, mic, camera and diamonds. */
    public LinkMicMember toMember() {
        // The member's state is not set here, so it keeps LINK_MIC_STATUS_WAITING; levels and
        // contributors are left out, and uin 0 gives a seat that isEmpty reports as empty.
        LinkMicMember member = new LinkMicMember(uin, nickname, avatar);
        member.index = index;
        member.streamId = streamId;
        member.micMuted = micOff;
        member.cameraMuted = cameraOff;
        // The int income widens to long and becomes the seat's diamonds, e.g. 350 becomes 350L.
        member.extraLong = income;
        return member;
    }
}
