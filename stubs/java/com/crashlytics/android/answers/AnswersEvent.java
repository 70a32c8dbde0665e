/*
 * Stand-in for an Answers event, which no registry serves: a name and its custom attributes.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    public AnswersEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public AnswersEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }
}
