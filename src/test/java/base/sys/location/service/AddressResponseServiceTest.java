package base.sys.location.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.okhttp.api.TestBackend;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;

@RunWith(RobolectricTestRunner.class)
public class AddressResponseServiceTest {

    /** With no place from the device's geocoder, the stored fix is looked up remotely: its city is kept and posted. */
    @Test
    public void addressOfTheStoredFixComesFromTheRemoteGeocoder() throws Exception {
        TestBackend server = new TestBackend();
        try {
            LocateMkv.setMyLocation(new LocationVO(35.6, 139.7));
            AddressResponseService.INSTANCE.getAddress();

            assertEquals("Tokyo", server.await(AddressGetEvent.class).address);
            TestBackend.awaitTrue(() -> "Tokyo, Japan".equals(LocateMkv.getAddressDetail()));
            assertEquals("Tokyo", AddressResponseService.INSTANCE.getAddress());
        } finally {
            server.stop();
        }
    }
}
