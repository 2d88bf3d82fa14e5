package com.live.linkmic.event;

/** The room's link-mic layout changed (the top panel shows or hides the presenter's id). */
public class LinkLayoutChangeEvent {
}
