/*
 * Host activity hook for checking NFC and toggling foreground tag dispatch.
 */
package net.zenvevik.oveit.ui.checkin.nfc;

public interface NfcDelegate {

    boolean isNfcEnabled();

    void enableNfcDispatch();

    void disableNfcDispatch();

}
