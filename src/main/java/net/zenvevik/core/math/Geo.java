/*
 * Computes great-circle distances with plain double trigonometry.
 */
package net.zenvevik.core.math;

public final class Geo {

    // Haversine distance between two coordinates, returned in meters
    public static int calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        // Earth radius in miles. The result is converted at the end with 1609 meters per mile and
        // truncated to int, so one degree of latitude gives about 111170.
        double r = 3958.75;

        double latDiff = Math.toRadians(lat2 - lat1);
        double lngDiff = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2);
        double d = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (int) (d * r * 1609);
    }

}
