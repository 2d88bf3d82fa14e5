package base.sys.stat.utils.live;

import android.os.Build;

/** The device's CPU, as the live statistics name it. */
public class CpuInfo {

    /** The device's preferred instruction set, e.g. "arm64-v8a". */
    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis == null || abis.length == 0 ? "" : abis[0];
    }
}
