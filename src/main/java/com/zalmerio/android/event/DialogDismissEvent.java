package com.zalmerio.android.event;

/** Posted on the old screens' bus to close the dialog over the room (a replay was picked in it). */
public class DialogDismissEvent {
}
