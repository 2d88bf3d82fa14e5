package com.lanvalix.md.pay.model;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The pay types offered to the user.
 */
public class PayTypeRsp {
    public RspHeadEntity headEntity;
    public List<PayTypeEntity> payTypeList;
}
