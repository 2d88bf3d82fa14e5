/*
 * Records the outcome of saving a screenshot: where the file went and whether the save and the
 * gallery steps succeeded, through plain getters and setters with no JSON mapping.
 */
package com.zalmerio.android.data.model.share;

public class ScreenShotSaveResultModel {
    String filePath;//文件存储路径
    /**
     * Defaults to false, so a freshly created result reports a failed save until
     * setSaveSuccess(true) is called.
     */
    boolean isSaveSuccess;//保存文件是否成功
    boolean shouldSaveToGallery;//是否需要保存图片至相册
    boolean isNotifyToGallerySucess;//通知相册应用刷新是否成功

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSaveSuccess() {
        return isSaveSuccess;
    }

    public void setSaveSuccess(boolean saveSuccess) {
        isSaveSuccess = saveSuccess;
    }

    public boolean isShouldSaveToGallery() {
        return shouldSaveToGallery;
    }

    public void setShouldSaveToGallery(boolean shouldSaveToGallery) {
        this.shouldSaveToGallery = shouldSaveToGallery;
    }

    public boolean isNotifyToGallerySucess() {
        return isNotifyToGallerySucess;
    }

    public void setNotifyToGallerySucess(boolean notifyToGallerySucess) {
        isNotifyToGallerySucess = notifyToGallerySucess;
    }
}
