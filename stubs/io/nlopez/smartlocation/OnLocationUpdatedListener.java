// Stand-in for the SmartLocation library's (io.nlopez.smartlocation) location callback: no
// registry serves the library; the app's LocationHelper does the locating.
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
