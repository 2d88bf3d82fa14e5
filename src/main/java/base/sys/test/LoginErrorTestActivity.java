package base.sys.test;

import android.os.Bundle;

import base.okhttp.api.secure.auth.ApiAuthServiceKt;

import libx.android.common.NetStatKt;

/**
 * Read-only screen: one row with the current network state, then one row for each collected login
 * error. Every row is added with a null action, so none of them respond to taps.
 */
public class LoginErrorTestActivity extends BaseTestActivity {

    @Override
    protected String getPageTitle() {
        return "Login errors";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        addItem("isConnected = " + NetStatKt.isConnected() + ", isWifiConnected = " + NetStatKt.isWifiConnected()
                + ", netType = " + NetStatKt.getNetType(), null);
        for (String error : ApiAuthServiceKt.getLoginErrors()) {
            addItem(error, null);
        }
    }
}
