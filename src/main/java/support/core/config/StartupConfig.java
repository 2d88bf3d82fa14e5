package support.core.config;

/**
 * What the app hands the shared code at startup: the pay screens' icons.
 */
public class StartupConfig {
    public final PayIcons payIcons;

    public StartupConfig(PayIcons payIcons) {
        this.payIcons = payIcons;
    }

    public static class PayIcons {
        /** drawable resource ids */
        public final int noGoodsIcon;
        public final int resetIcon;

        public PayIcons(int noGoodsIcon, int resetIcon) {
            this.noGoodsIcon = noGoodsIcon;
            this.resetIcon = resetIcon;
        }
    }
}
