/*
 * Mutable Serializable bean that carries update details in an Intent extra. ApkUpdateActivity
 * shows the version name and feature text from it.
 */
package base.biz.apk;

import java.io.Serializable;

public final class ApkUpdateInfo implements Serializable {
    private String currentVersionName;
    /**
     * Stored as given with no range or ordering check against optionVersionCode.
     */
    private long forceVersionCode;
    private long optionVersionCode;
    /**
     * May contain literal backslash-n sequences that ApkUpdateActivity converts to line breaks;
     * null is allowed.
     */
    private String feature;

    public ApkUpdateInfo(String currentVersionName, long forceVersionCode, long optionVersionCode, String feature) {
        this.currentVersionName = currentVersionName;
        this.forceVersionCode = forceVersionCode;
        this.optionVersionCode = optionVersionCode;
        this.feature = feature;
    }

    public final String getCurrentVersionName() {
        return this.currentVersionName;
    }

    public final String getFeature() {
        return this.feature;
    }

    public final long getForceVersionCode() {
        return this.forceVersionCode;
    }

    public final long getOptionVersionCode() {
        return this.optionVersionCode;
    }

    public final void setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public final void setFeature(String feature) {
        this.feature = feature;
    }

    public final void setForceVersionCode(long forceVersionCode) {
        this.forceVersionCode = forceVersionCode;
    }

    public final void setOptionVersionCode(long optionVersionCode) {
        this.optionVersionCode = optionVersionCode;
    }

    @Override
    public String toString() {
        // Prints all four fields, with a null string shown as "null".
        return "ApkUpdateInfo(currentVersionName=" + this.currentVersionName + ", forceVersionCode=" + this.forceVersionCode + ", optionVersionCode=" + this.optionVersionCode + ", feature=" + this.feature + ")";
    }
}
