package com.live.msg.widget;

/** The room's message area, as the presenter's screen hands it to its helper. */
public interface MsgWidget {
}
