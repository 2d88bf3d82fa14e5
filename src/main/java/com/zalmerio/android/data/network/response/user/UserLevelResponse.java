/*
 * Maps a user's level data: the integers exp and level plus two doubles, read by Gson from keys
 * whose underscores the field and accessor names copy. Only getters, setters and a toString sit on
 * top of BaseResponse.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class UserLevelResponse extends BaseResponse {
    @SerializedName(value = "exp")
    private int exp;
    /**
     * Read as a double, so fractional values are kept; a missing key leaves 0.0.
     */
    @SerializedName(value = "level_up_shortage")
    private double level_up_shortage;
    @SerializedName(value = "level")
    private int level;
    /**
     * Stored as sent, with nothing here that scales or clamps it, so callers must know whether it
     * is a fraction or a percentage.
     */
    @SerializedName(value = "level_up_percent")
    private double level_up_percent;

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public double getLevel_up_shortage() {
        return level_up_shortage;
    }

    public void setLevel_up_shortage(double level_up_shortage) {
        this.level_up_shortage = level_up_shortage;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getLevel_up_percent() {
        return level_up_percent;
    }

    public void setLevel_up_percent(double level_up_percent) {
        this.level_up_percent = level_up_percent;
    }

    @Override
    public String toString() {
        return "UserLevelResponse{" +
                "exp=" + exp +
                ", level_up_shortage=" + level_up_shortage +
                ", level=" + level +
                ", level_up_percent=" + level_up_percent +
                '}';
    }
}
