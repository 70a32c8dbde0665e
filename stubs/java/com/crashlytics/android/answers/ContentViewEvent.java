/*
 * Stand-in for Answers' content view event, which no registry serves.
 */
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent {
    String contentName;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    @Override
    public String toString() {
        return "ContentViewEvent " + contentName + " " + attributes;
    }
}
