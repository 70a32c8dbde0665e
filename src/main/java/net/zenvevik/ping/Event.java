/*
 * Describes one tracked occurrence by type and name. It is stamped with the wall-clock time in
 * milliseconds at construction, and optional parameters are added by chaining put calls.
 */
package net.zenvevik.ping;

import java.util.HashMap;
import java.util.Map;

public class Event {

    private final String type;
    private final String name;
    private final long timestamp;
    private final Map<String, Object> params;

    public Event(String type, String name) {
        this.type = type;
        this.name = name;
        this.timestamp = System.currentTimeMillis();
        this.params = new HashMap<>();
    }

    /**
     * Returns this for chaining. A repeated key replaces its earlier value, and getParams exposes
     * the same live map.
     */
    public Event put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "Event{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", timestamp=" + timestamp +
                ", params=" + params +
                '}';
    }
}
