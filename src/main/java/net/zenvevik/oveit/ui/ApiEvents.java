/*
 * Callback pair that reports whether an API request failed or succeeded.
 */
package net.zenvevik.oveit.ui;

public interface ApiEvents {
    void onApiError(Throwable e);
    void onApiSuccessful();
}
