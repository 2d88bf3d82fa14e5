/*
 * Carries a kind of update to the current user's extended data, plus an optional payload, over the
 * event bus. Senders call one of the static post methods, and each call logs and posts a new
 * event. Receivers test the kind with isUpdate before using the payload passed to BaseEvent.
 */
package com.lanvalix.data.user.event;

import base.common.utils.ObjectUtils;
import base.sys.utils.BaseEvent;

import com.lanvalix.event.bus.EventBus;

import core.common.log.Logger;

/**
 * <p> 更新自己相关扩展数据事件
 */
public class MDUpdateMeExtendEvent extends BaseEvent {

    /**
     * Set only in the constructor; a null value makes isUpdate false for every argument.
     */
    private MDUpdateMeExtendType updateMeExtendType;

    public MDUpdateMeExtendEvent(MDUpdateMeExtendType updateMeExtendType, Object data) {
        super(data);
        this.updateMeExtendType = updateMeExtendType;
    }

    /**
     *  判断是否为指定的更新类型
     */
    public boolean isUpdate(MDUpdateMeExtendType updateMeExtendType) {
        // Identity comparison is exact for enum constants; only a match is logged.
        boolean tag = !ObjectUtils.isNull(this.updateMeExtendType) &&
                (this.updateMeExtendType == updateMeExtendType);

        if (tag) {
            Logger.d("MDUpdateMeExtendType isUpdate:" + updateMeExtendType);
        }

        return tag;
    }

    /**
     * 发送事件
     */
    public static void post(MDUpdateMeExtendType updateMeExtendType) {
        Logger.d("MDUpdateMeExtendEvent post:" + updateMeExtendType);
        // An empty string stands in as the payload, so this overload never posts null data.
        EventBus.post(new MDUpdateMeExtendEvent(updateMeExtendType, ""));
    }

    /**
     * 发送事件
     */
    public static void post(MDUpdateMeExtendType updateMeExtendType, Object data) {
        Logger.d("MDUpdateMeExtendEvent post:" + updateMeExtendType);
        EventBus.post(new MDUpdateMeExtendEvent(updateMeExtendType, data));
    }

}
