package com.lanvalix.md.pay.model;

import lib.socket.core.entity.RspHeadEntity;

/**
 * An order placed: its id and the page where it is paid.
 */
public class OrderRsp {
    public RspHeadEntity headEntity;
    public String orderId;
    public String orderUrl;
    public String extraData;
    public String email;
    public String clientToken;
}
