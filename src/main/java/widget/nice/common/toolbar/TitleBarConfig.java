package widget.nice.common.toolbar;

import android.graphics.Color;

/**
 * How a screen shows its status bar and title bar. In MODE_HEADER the page's header runs under
 * the status bar and the title bar is padded down by the status bar's height; in MODE_NORMAL the
 * status bar takes the title bar's colour.
 */
public final class TitleBarConfig {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_HEADER = 1;

    private final int color;
    private final int mode;
    private final boolean helpActionShown;
    private final boolean titleBarHidden;

    private TitleBarConfig(Builder builder) {
        this.color = builder.color;
        this.mode = builder.mode;
        this.helpActionShown = builder.helpActionShown;
        this.titleBarHidden = builder.titleBarHidden;
    }

    public int getColor() {
        return color;
    }

    public int getMode() {
        return mode;
    }

    public boolean isHelpActionShown() {
        return helpActionShown;
    }

    public boolean isTitleBarHidden() {
        return titleBarHidden;
    }

    public static class Builder {
        private int color = Color.WHITE;
        private int mode = MODE_NORMAL;
        private boolean helpActionShown;
        private boolean titleBarHidden;

        /**
         * The plain title bar: white, below the status bar, no extra action.
         */
        public Builder applyDefaults() {
            color = Color.WHITE;
            mode = MODE_NORMAL;
            helpActionShown = false;
            titleBarHidden = false;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder showHelpAction() {
            helpActionShown = true;
            return this;
        }

        public Builder hideTitleBar() {
            titleBarHidden = true;
            return this;
        }

        public TitleBarConfig build() {
            return new TitleBarConfig(this);
        }
    }
}
