/*
 * Lets a page read or set the selected check-in tab and the NFC flag.
 */
package net.zenvevik.oveit.ui.checkin;

public interface SelectedPageDelegate {
    void selectPage(int index);

    int getSelectedPageIndex();

    void setShouldDisableNfcInOnResume(boolean shouldDisableNfcInOnResume);
}
