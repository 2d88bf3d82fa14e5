package base.syncbox.packet.notify;

/** The user got a new medal while in a room: its name and its still and animated pictures. */
public class NewMedalLiveEvent {

    public final String name;
    public final String staticImg;
    public final String dynamicImg;

    public NewMedalLiveEvent(String name, String staticImg, String dynamicImg) {
        this.name = name;
        this.staticImg = staticImg;
        this.dynamicImg = dynamicImg;
    }
}
