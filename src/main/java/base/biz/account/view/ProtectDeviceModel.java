/*
 * Serializable record of one device in the account's protected device list. When the given name is
 * empty and the id matches this phone's Android ID, the constructor fills the name with the local
 * OS description.
 */
package base.biz.account.view;

import base.common.utils.ObjectUtils;

import core.common.log.Logger;

import java.io.Serializable;

import libx.android.common.DeviceInfoKt;

/**
 * 保护账号设备数据模型
 */

public class ProtectDeviceModel implements Serializable {
    public String deviceName;
    public String deviceId;
    public long deviceLoginTime;

    public ProtectDeviceModel(String deviceName, String deviceId, long deviceLoginTime) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.deviceLoginTime = deviceLoginTime;

        // 支持本机设备
        if (!ObjectUtils.isEmpty(deviceName) || ObjectUtils.isEmpty(deviceId) || !deviceId.equalsIgnoreCase(DeviceInfoKt.deviceAndroidId())) {
            // Keeps the given name when it is non-empty, when the id is empty, or when the id
            // belongs to another device.
            return;
        }

        this.deviceName = DeviceInfoKt.deviceAndroidOS();
        Logger.d("ProtectDeviceModel local device:" + this.deviceId + ",deviceName:" + this.deviceName);

    }

    /**
     * A remote device that arrived without a name fails this check, because both id and name must
     * be non-empty.
     */
    public boolean isValid() {
        return ObjectUtils.isNotEmpty(deviceId) && ObjectUtils.isNotEmpty(deviceName);
    }


}
