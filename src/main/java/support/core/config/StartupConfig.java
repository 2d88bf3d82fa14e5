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
        public final String noGoodsIcon;
        public final String resetIcon;

        public PayIcons(String noGoodsIcon, String resetIcon) {
            this.noGoodsIcon = noGoodsIcon;
            this.resetIcon = resetIcon;
        }
    }
}
