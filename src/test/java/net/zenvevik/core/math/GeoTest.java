package net.zenvevik.core.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoTest {

    @Test
    public void measuresGreatCircleDistancesInMeters() {
        assertEquals(0, Geo.calculateDistance(45.0, 25.0, 45.0, 25.0));
        // one degree along the equator and along a meridian
        assertEquals(111170, Geo.calculateDistance(0, 0, 0, 1));
        assertEquals(111170, Geo.calculateDistance(0, 0, 1, 0));
        // a degree of longitude at 60° north is half as long
        assertEquals(55584, Geo.calculateDistance(60, 0, 60, 1));
        // Paris to London, either way
        assertEquals(343482, Geo.calculateDistance(48.8566, 2.3522, 51.5074, -0.1278));
        assertEquals(343482, Geo.calculateDistance(51.5074, -0.1278, 48.8566, 2.3522));
    }
}
