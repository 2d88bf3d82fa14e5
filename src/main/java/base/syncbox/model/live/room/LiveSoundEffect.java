package base.syncbox.model.live.room;

import java.io.Serializable;

/**
 * A sound effect the presenter can play in his room: its id, name, icon and the link of its file.
 */
public class LiveSoundEffect implements Serializable {
    public int id;
    public String name;
    public String icon;
    public String url;

}
