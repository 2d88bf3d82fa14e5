package base.syncbox.model.av;

import com.lanvalix.model.protobuf.PbImCommon;

import java.io.Serializable;

/**
 * The offer of a call to a user (the call intro): its title, what a minute of audio and of video
 * costs or earns (coins), and whether this user pays or gains.
 */
public class AvCallWndNty implements Serializable {
    public String toastText;
    public int audioCoin;
    public int videoCoin;
    public PbImCommon.IncomeType incomeType;
}
