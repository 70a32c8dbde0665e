/*
 * Stand-in for Answers' custom event, which no registry serves.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {
    final String name;

    public CustomEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CustomEvent " + name + " " + attributes;
    }
}
