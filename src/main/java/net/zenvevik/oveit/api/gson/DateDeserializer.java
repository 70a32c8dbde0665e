/*
 * Turns JSON date strings into Date objects by trying a fixed list of patterns in order and
 * returning the first successful parse. When none match it throws a JsonParseException that lists
 * the patterns.
 */
package net.zenvevik.oveit.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String[] DATE_FORMATS = new String[]{
            DATE_FORMAT,
            "yyyy-MM-dd HH:mm:ss"
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for (String format : DATE_FORMATS) {
            try {
                // The first pattern needs a numeric zone offset such as +0200. A value without one
                // fails it and is read by the second pattern in the default time zone. Locale.US
                // keeps parsing independent of the device locale.
                return new SimpleDateFormat(format, Locale.US).parse(json.getAsString());
            } catch (ParseException ignore) {
            }
        }
        throw new JsonParseException("Unparseable date: \"" + json.getAsString()
                + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
    }
}
