/*
 * Stand-in for the mini-game library's protocol converter (not in the tree): reads the bean game's
 * protobuf messages (src/main/proto/micogame/pb_g1003.proto) into its beans; null for data that is not one.
 */
package com.lanvalix.micogame.model.converter;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.micogame.model.bean.g1003.BeanBetBossRsp;
import com.lanvalix.micogame.model.bean.g1003.BeanInitStatus;
import com.lanvalix.micogame.model.protobuf.PbG1003;

public class MicoGameBeanPb2JavaBean {

    public static BeanInitStatus toBeanInitStatus(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            PbG1003.InitStatus pb = PbG1003.InitStatus.parseFrom(data);
            BeanInitStatus bean = new BeanInitStatus();
            bean.firstBetIndex = pb.getFirstBetIndex();
            bean.bossStatus = pb.getBossStatus();
            bean.jackpotPool = pb.getJackpotPool();
            bean.bossId = pb.getBossId();
            bean.leftTime = pb.getLeftTime();
            return bean;
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    public static BeanBetBossRsp toBeanBetBossRsp(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            PbG1003.BetBossRsp pb = PbG1003.BetBossRsp.parseFrom(data);
            BeanBetBossRsp bean = new BeanBetBossRsp();
            bean.error = pb.getError();
            bean.balance = pb.getBalance();
            return bean;
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
