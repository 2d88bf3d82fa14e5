package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MainMeActivityTest {

    @Test
    public void showsTheSignedInUsersNameAndId() {
        UserModel user = new UserModel();
        user.setUserId(42);
        user.setNickname("Mina");
        LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager()
                .getAccountDataManager().saveUser(user);

        MainMeActivity screen = Robolectric.buildActivity(MainMeActivity.class).setup().get();

        assertEquals("Mina", ((TextView) screen.findViewById(R.id.tv_me_name)).getText().toString());
        assertEquals("ID: 42", ((TextView) screen.findViewById(R.id.tv_me_id)).getText().toString());
    }
}
