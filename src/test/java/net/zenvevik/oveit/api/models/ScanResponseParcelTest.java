/*
 * Checks that a ScanResponse parsed by Gson with the app's DateDeserializer survives a Parcel
 * round trip. Every nested model, the null fields, an empty addon list and the attendee's mixed
 * values must come back equal. The read must also consume exactly what was written. StaticState is
 * reset before the test runs.
 */
package net.zenvevik.oveit.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Date;

import net.zenvevik.oveit.api.gson.DateDeserializer;
import net.zenvevik.testing.StaticState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanResponseParcelTest {

    /**
     * One check-in has a null addon_id and one has a number, start_date is null, and there is no
     * rfid_codes or error key, so the parcel must carry nulls and absent lists as well as values.
     */
    private static final String JSON = "{\"ok\": true,"
            + " \"ticket\": {\"code\": \"T-100\", \"series\": \"A\"},"
            + " \"ticket_type\": {\"id\": 10, \"name\": \"VIP\", \"addons\": []},"
            + " \"event\": {\"name\": \"Gala\", \"location\": \"Hall\", \"start_date\": null},"
            + " \"order\": {\"id\": 5},"
            + " \"checkins\": [{\"addon_id\": null, \"date\": \"2026-12-17T18:30:00+0000\"},"
            + "               {\"addon_id\": 100, \"date\": \"2026-12-17T19:00:00+0000\"}],"
            + " \"attendee\": {\"fields\": [{\"name\": \"Name\"}, {\"name\": \"Age\"}],"
            + "               \"values\": [\"Ana Pop\", 30]}}";

    @Before
    public void setUp() {
        StaticState.reset();
    }

    @Test
    public void survivesAParcelWithItsNestedModels() {
        // Parsed as the API does: Gson with the app's date deserializer.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create();
        ScanResponse original = gson.fromJson(JSON, ScanResponse.class);

        Parcel parcel = Parcel.obtain();
        // Writing and then rewinding to position 0 lets CREATOR read from the start, as a
        // receiving side would.
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ScanResponse copy = ScanResponse.CREATOR.createFromParcel(parcel);
        // A zero remainder means the reader took every value the writer wrote; a skipped read
        // would leave bytes behind and fail here.
        assertEquals("everything written is read back", 0, parcel.dataAvail());
        parcel.recycle();

        assertTrue(copy.isSuccess());
        assertNull(copy.getErrorMessage());
        assertEquals("T-100", copy.getTicket().getCode());
        assertEquals("A", copy.getTicket().getSeries());
        assertEquals(10, copy.getTicketType().getId());
        assertEquals("VIP", copy.getTicketType().getName());
        assertTrue(copy.getTicketType().getAddonList().isEmpty());
        assertEquals("Gala", copy.getEvent().getName());
        assertEquals("Hall", copy.getEvent().getLocation());
        assertNull(copy.getEvent().getStartDate());
        assertEquals(5, copy.getOrder().getId());
        assertEquals(2, copy.getCheckins().size());
        assertNull(copy.getCheckins().get(0).getAddonId());
        // Dates are compared with the parsed originals, so the check holds whatever time zone
        // DateDeserializer applied.
        assertEquals(original.getCheckins().get(0).getDate(), copy.getCheckins().get(0).getDate());
        assertEquals(Integer.valueOf(100), copy.getCheckins().get(1).getAddonId());
        assertEquals(original.getCheckins().get(1).getDate(), copy.getCheckins().get(1).getDate());
        // rfid_codes is absent from the JSON, so it stays null through Gson and through the
        // parcel.
        assertNull(copy.getRfidCodes());
        assertEquals("Age", copy.getAttendee().getFields().get(1).getName());
        // Gson reads the untyped number 30 as the Double 30.0, and the parcel must keep it a
        // Double for the lists to be equal.
        assertEquals(Arrays.<Object>asList("Ana Pop", 30.0), copy.getAttendee().getValues());
    }
}
