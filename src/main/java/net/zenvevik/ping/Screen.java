/*
 * Named screen-view record with a mutable parameter map. put returns this so calls can be chained,
 * getParams exposes the live map, and toString shows only the name.
 */
package net.zenvevik.ping;

import java.util.HashMap;
import java.util.Map;

public class Screen {
    private final String name;
    private final Map<String, Object> params;

    public Screen(String name) {
        this.name = name;
        this.params = new HashMap<>();
    }

    public Screen put(String name, Object value) {
        this.params.put(name, value);
        return this;
    }

    public String getName() {
        return this.name;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public String toString() {
        return "Screen{" +
                "name='" + this.name + '\'' +
                '}';
    }
}
