/*
 * Stand-in for the Google geocoding API (reverse geocoding) that the app calls through the
 * backend host: answers with the nearest city of a small table, in the API's JSON shape.
 */
package backend.http;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Answers a reverse-geocoding query with the nearest of six cities by squared degree distance,
 * always as one result with status OK, unlike the Google API, which can answer ZERO_RESULTS.
 */
final class Geocoder {
    private static final Object[][] CITIES = {
            {"Tokyo", "Japan", 35.68, 139.76},
            {"Jakarta", "Indonesia", -6.21, 106.85},
            {"Riyadh", "Saudi Arabia", 24.71, 46.68},
            {"Cairo", "Egypt", 30.04, 31.24},
            {"Mumbai", "India", 19.08, 72.88},
            {"Manila", "Philippines", 14.60, 120.98},
    };

    private Geocoder() {
    }

    static Map<String, Object> reverse(String latlng) {
        String[] parts = latlng.split(",");
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        Object[] nearest = CITIES[0];
        for (Object[] city : CITIES) {
            if (distance(city, lat, lng) < distance(nearest, lat, lng)) {
                nearest = city;
            }
        }
        List<Object> components = Arrays.asList(
                ApiRoutes.map("long_name", nearest[0], "types", Arrays.asList("locality", "political")),
                ApiRoutes.map("long_name", nearest[1], "types", Arrays.asList("country", "political")));
        Object result = ApiRoutes.map("address_components", components,
                "formatted_address", nearest[0] + ", " + nearest[1]);
        return ApiRoutes.map("results", Arrays.asList(result), "status", "OK");
    }

    private static double distance(Object[] city, double lat, double lng) {
        double dLat = (Double) city[2] - lat;
        double dLng = (Double) city[3] - lng;
        return dLat * dLat + dLng * dLng;
    }
}
