package com.zalmerio.android.ui.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class WealthProductActivityTest {
    @Test
    public void aProductBoughtFromTheRoomIsAnsweredUnpaidByTheStoreAndAddsNoCoins() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = backend.backend.state.user(8);
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            Navigator.openRecharge(room, "0");
            WealthProductActivity recharge = Robolectric.buildActivity(WealthProductActivity.class,
                    shadowOf(room).getNextStartedActivity()).setup().get();
            TestBackend.awaitTrue(() -> recharge.mProductRv.getChildCount() == 4);
            assertEquals(View.VISIBLE, recharge.mBonusHeadCv.getVisibility());
            assertEquals("$0.99", ((TextView) recharge.mProductRv.getChildAt(0).findViewById(R.id.tv_product_price)).getText().toString());

            recharge.mProductRv.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            String notPaid = app.getString(R.string.pay_not_paid);
            TestBackend.awaitTrue(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
                return message != null && notPaid.equals(message.getText().toString());
            });
            assertEquals(0, me.coin);
            assertTrue(me.bills.isEmpty());
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            backend.stop();
        }
    }
}
