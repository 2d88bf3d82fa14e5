/*
 * Follows the device through the network location provider and turns a fix into a readable place.
 * Only one listener at a time is kept, in the static current field. startLocation first stops any
 * earlier listener, then registers a new one that forwards each fix to the caller on the main
 * looper; stopLocation unregisters it and clears the field. reverseGeocode runs a Geocoder lookup
 * on its own thread and posts the result back to the main thread, and formatAddress builds the
 * "city, country" text from one address.
 */
package com.zalmerio.android.function.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.OnReverseGeocodingListener;

/**
 * Where the broadcaster is, for the prepare screen's city: network location updates while the
 * room is open (none without the location permission), reverse geocoded off the main thread.
 */
public class LocationHelper {
    /**
     * The one registered listener, shared by all callers; it is null when none is registered, so a
     * later start replaces an earlier caller's updates.
     */
    private static LocationListener current;

    public static void startLocation(Context context, final OnLocationUpdatedListener listener) {
        // Stopping first keeps at most one listener registered; without it, a second start would
        // leave the first listener getting updates with no reference left to remove it.
        stopLocation(context);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service or no network provider, nothing is registered and the caller's
        // listener never hears.
        if (manager == null || !manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        current = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationUpdated(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // A fix comes no more often than every 60000 ms and only after a move of 500 m; it is
            // delivered on the main looper, so the callback may touch views.
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 500f, current, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown without the location permission; clearing current leaves stopLocation nothing
            // to remove.
            current = null;
        }
    }

    public static void stopLocation(Context context) {
        if (current != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(current);
            }
            current = null;
        }
    }

    /** Looks up the location's addresses; the listener hears on the main thread (empty on failure). */
    public static void reverseGeocode(Context context, final Location location, final OnReverseGeocodingListener listener) {
        final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found = new ArrayList<>();
                try {
                    // Asks for at most one address. The lookup blocks, which is why it runs on
                    // this separate thread.
                    List<Address> results = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (results != null) {
                        // A null result counts as no address, so the listener always gets a list,
                        // never null.
                        found = results;
                    }
                } catch (IOException | IllegalArgumentException ignored) {
                    // no address: the prepare screen keeps its city
                }
                // Held in a final local because the posted runnable can capture only effectively
                // final variables.
                final List<Address> addresses = found;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAddressResolved(location, addresses);
                    }
                });
            }
        }, "reverse-geocode").start();
    }

    /** The address as the prepare screen shows it: city, country. */
    public static String formatAddress(Address address) {
        // The admin area stands in only when the locality is null; an empty locality is kept here
        // and then treated as missing below.
        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        if (TextUtils.isEmpty(city)) {
            return address.getCountryName();
        }
        // With locality "Lyon" and country "France" the result is "Lyon, France"; with no city at
        // all it is just the country name, which may itself be null.
        return TextUtils.isEmpty(address.getCountryName()) ? city : city + ", " + address.getCountryName();
    }
}
