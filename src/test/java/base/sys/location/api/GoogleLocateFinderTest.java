package base.sys.location.api;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import base.sys.app.AppInfoUtils;
import base.sys.location.data.LocateMkv;
import base.sys.location.service.LocateManager;

/** A fix from Google's fused finder is kept as the user's location, over the device's own finder. */
@RunWith(RobolectricTestRunner.class)
public class GoogleLocateFinderTest {

    @Test
    public void googlesFixBecomesTheUsersLocation() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        LocateManager.INSTANCE.cachelocateApiType = LocateApiType.Android;
        Location fix = new Location("fused");
        fix.setLatitude(30.04);
        fix.setLongitude(31.23);
        try {
            new GoogleLocateFinder().onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            ShadowLooper.idleMainLooper();

            assertEquals(LocateApiType.Google, LocateManager.INSTANCE.cachelocateApiType);
            assertEquals(30.04, LocateMkv.getMyLocation("test").getLatitude(), 1e-6);
        } finally {
            LocateManager.INSTANCE.cachelocateApiType = LocateApiType.Android;
        }
    }
}
