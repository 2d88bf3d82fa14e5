/*
 * A linked user's mic and camera switches, by uin; each setter stores its value unchanged.
 */
package base.syncbox.model.live.linkmic;

public class CallMicCameraStatus {
    public boolean cameraOff;
    public boolean micOff;
    public long uin;

    public void setUin(long uin) {
        this.uin = uin;
    }

    public void setMicOff(boolean micOff) {
        this.micOff = micOff;
    }

    public void setCameraOff(boolean cameraOff) {
        this.cameraOff = cameraOff;
    }
}
