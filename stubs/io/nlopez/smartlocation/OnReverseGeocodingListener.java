// Stand-in for the SmartLocation library's (io.nlopez.smartlocation) reverse-geocoding callback:
// no registry serves the library; the app's LocationHelper geocodes with Android's Geocoder.
package io.nlopez.smartlocation;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface OnReverseGeocodingListener {
    void onAddressResolved(Location location, List<Address> results);
}
