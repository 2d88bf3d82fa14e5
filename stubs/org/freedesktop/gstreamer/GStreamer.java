// Stand-in for the GStreamer Android SDK's Java entry (org.freedesktop.gstreamer.GStreamer), which
// no registry serves: its init only checks that the native GStreamer library is loaded, and it is
// not in this tree, so init fails as it would on a device without it.
package org.freedesktop.gstreamer;

import android.content.Context;

public class GStreamer {
    public static void init(Context context) throws Exception {
        System.loadLibrary("gstreamer_android");
    }
}
