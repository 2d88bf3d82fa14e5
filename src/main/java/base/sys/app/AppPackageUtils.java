/*
 * Process-wide singleton holding start-up flags (debug, kitty, login code) that initAppPack sets.
 * It also derives a packed package id from the manifest channel number, the AppConfigs page type
 * and the app version code.
 */
package base.sys.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import base.common.utils.ConvertUtils;
import base.common.utils.ObjectUtils;

import core.common.log.Logger;

public enum  AppPackageUtils {
    INSTANCE;
    private final String CHANNLENUM = "CHANNLE_NUM";
    /**
     * Reads CHANNLE_NUM from the application's manifest meta-data. Any failure, including absent
     * meta-data, is logged and yields 0.
     */
    public int getChannleNum() {
        int channleNum = 0;
        try {
            ApplicationInfo appInfo = AppInfoUtils.getAppContext().getPackageManager()
                    .getApplicationInfo(AppInfoUtils.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            channleNum = ConvertUtils.toInt(appInfo.metaData.get(CHANNLENUM));
        } catch (Throwable e) {
            Logger.error(e);
        }
        return channleNum;
    }

    /**
     * 是否是debug环境包
     */
    private boolean isAppDebug;

    private boolean isKitty;

    private int loginCode;

    private int packageId;

    public int getLoginCode() {
        return loginCode;
    }

    /**
     * {渠道ID}+{版本号}
     */
    public int getPackageId(boolean printLog) {
        // Zero means not yet computed. A failed or zero result is therefore retried on the next
        // call, while a non-zero id is cached for good.
        if(ObjectUtils.isZero(packageId)){
            try {
                int pageType ;
                pageType = AppConfigs.getPageType();
                // A zero page type returns the still-zero id without caching it, so the next call
                // tries again.
                if(pageType == 0){
                    Logger.debug("getPackageId pageType = 0 is error");
                    return packageId;
                }
                // Packs channel, page type and the last four version digits. For example, channel
                // 3, page type 2 and version 10523 give 3000000 + 20000 + 523 = 3020523.
                packageId =    getChannleNum() * 100 * 10000 + pageType * 10000 + ((int)(AppInfoUtils.INSTANCE.getVersionCode()) % 10000);
            } catch (Throwable e) {
                Logger.error(e);
            }

        }
        if(printLog){
            Logger.debug("短连接日志 getPackageId:"+packageId);
        }
        return packageId;
    }



    /**
     * 内部初始化
     * @param isDebug
     */
    public void initAppPack(boolean isDebug, boolean isKitty, int loginCode) {
        isAppDebug = isDebug;
        this.isKitty = isKitty;
        this.loginCode = loginCode;
    }

    public boolean isDebug() {
        return isAppDebug;
    }

    public boolean isKitty() {
        return isKitty;
    }
}
