package com.zalmerio.android.event;

/** Posted to ask the room for the red packet guide dialog. */
public class GuideDialog {
}
