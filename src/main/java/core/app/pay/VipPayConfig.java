package core.app.pay;

import com.lanvalix.library.pay.mico.utils.VipPayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP goods on sale, as the last VIP goods list gave them.
 */
public final class VipPayConfig {

    private static final List<VipPayModel> MODELS = new ArrayList<>();

    private VipPayConfig() {
    }

    public static synchronized List<VipPayModel> getModels() {
        return new ArrayList<>(MODELS);
    }
}
