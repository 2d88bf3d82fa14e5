package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 状态栏颜色设置工具
 */
public class StatusBarUtils {

    /**
     * Set once at class load and never reassigned in this class.
     */
    static StatusBarSetter impl;

    static {
        int version = Build.VERSION.SDK_INT;
        // M is checked first, so EMUI devices on M or later still get the Marshmallow setter. EMUI
        // on 21 or 22 falls to the KitKat setter.
        if (version >= Build.VERSION_CODES.M) {
            impl = new MarshmallowStatusBarSetter();
        } else if (version >= Build.VERSION_CODES.LOLLIPOP && !isEmui()) {
            impl = new LollipopStatusBarSetter();
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            impl = new KitKatStatusBarSetter();
        } else {
            // Below KitKat status bar colouring is a no-op.
            impl = new StatusBarSetter() {
                @Override
                public void setStatusBarColor(Window window, int color) {

                }
            };
        }
    }

    /**
     * Reads system build.prop during class initialisation. A read failure leaves the properties
     * empty and gives false.
     */
    private static boolean isEmui() {
        File file = new File(Environment.getRootDirectory(), "build.prop");
        if (file.exists()) {
            Properties prop = new Properties();
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                prop.load(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Presence of the EMUI API level key alone marks the device as EMUI.
            return prop.containsKey("ro.build.hw_emui_api_level");
        }
        return false;
    }

    /**
     * 直接修改根布局，让他们自适应边框
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void setRootFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewGroup rootContainer = window.findViewById(Window.ID_ANDROID_CONTENT);
            // Changes only the first child of the content frame. With no child, nothing changes.
            View contentView = rootContainer.getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    /**
     * @param color    指定状态栏颜色, 按颜色明暗度决定第三个参数
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Colours with luminance above 225 (nearly white) count as light. White, for example,
        // scores 255.
        boolean light = getColorLuminance(color) > 225;
        setStatusBarColor(activity, color, light);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color, boolean forceWhite) {
        Window window = activity.getWindow();
        setWindowStatusBar(window, color, forceWhite);
    }

    public static void setWindowStatusBar(Window window, @ColorInt int color, boolean forceWhite) {
        // 非全屏且未强制兼容时才处理
        int flagFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // FLAG_FULLSCREEN is a positive single bit, so the masked value is either 0 or the flag.
        // Fullscreen windows and forceCompat both skip all work.
        if ((window.getAttributes().flags & flagFullscreen) <= 0 && !StatusBarConfig.forceCompat) {
            impl.setStatusBarColor(window, color);
            // Applied after the colour, with the same forceWhite value.
            WindowFitsHelper.apply(window, forceWhite);
        }
    }

    /**
     * 获取颜色的明暗度
     */
    public static int getColorLuminance(@ColorInt int color) {
        int blue = Color.blue(color);
        int green = Color.green(color);
        int red = Color.red(color);
        // The weights 38+75+15 sum to 128, and the shift by 7 divides by 128, so the result stays
        // within 0..255. Because + binds tighter than >>, the whole sum is shifted. Pure red gives
        // 255*38 >> 7 = 75.
        return red * 38 + green * 75 + blue * 15 >> 7; // 关于算法请搜索 Luminance
    }
}
