package com.zalmerio.android.streamingsdk;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Whether the device has a hardware H.264 encoder; without one hardware encoding stays off. */
class HWEncoderHelper {
    private boolean hasEncoder;

    void check() {
        hasEncoder = false;
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder() || isPlatformSoftware(info.getName())) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/avc".equalsIgnoreCase(type)) {
                        hasEncoder = true;
                    }
                }
            }
        } catch (RuntimeException e) {
            hasEncoder = false;
        }
    }

    private static boolean isPlatformSoftware(String name) {
        return name.startsWith("OMX.google.") || name.startsWith("c2.android.");
    }

    /** Hardware encoding must stay off on this device. */
    boolean forceDisable() {
        return !hasEncoder;
    }
}
