/*
 * Shows one scanned ticket and pairs it with an NFC tag. The ScanResponse arrives in the launching
 * intent and is handed to ScanViewModel, and the activity registers as its Delegate so failed
 * server calls come back to onApiError. Tapping pair turns on foreground dispatch, so each
 * discovered tag arrives in onNewIntent. There the attendee's name, when present, is encrypted and
 * written to the tag, and then the view model pairs the tag ID. Dispatch is released on pause and
 * on cancel, and onResume turns it back on only while the view model reports scanning.
 */
package net.zenvevik.oveit.ui.checkin.scan;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import java.security.GeneralSecurityException;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingActivity;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.databinding.ActivityScanBinding;
import net.zenvevik.oveit.models.AttendeeField;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.util.AesCrypt;
import net.zenvevik.oveit.util.NfcUtils;

import retrofit2.HttpException;

public class ScanActivity extends BindingActivity<ActivityScanBinding, ScanViewModel> implements ScanViewModel.Delegate {

    public static final int REQUEST_CODE = 999;

    private NfcAdapter nfcAdapter;
    /**
     * This is the response from the launching intent. It is set only in onCreate, so later
     * check-in results stored in the view model do not change the Name lookup in onNewIntent.
     */
    private ScanResponse scanResponse;

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate lets failures from check-in and pairing reach onApiError. onDestroy clears
        // it so the view model keeps no reference to a destroyed activity.
        viewModel.setDelegate(this);
        // The extra must be present under NavArgs.SCAN_RESULT.
        scanResponse = getIntent().getExtras().getParcelable(NavArgs.SCAN_RESULT);
        viewModel.setScanResponse(scanResponse);
        // This adapter is obtained once, and every enable and disable of dispatch goes through it.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Foreground dispatch only belongs to the activity in front, so it is released while
        // pausing.
        disableNfcDispatch();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause turned dispatch off; a screen still waiting for a tag takes the tags again.
        if (viewModel.isScanning()) {
            enableNfcDispatch();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only tag-discovered intents from the dispatch set up in enableNfcDispatch are acted on,
        // and any other intent is ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // The tag's ID bytes, as a hex string, are the value sent to the server when pairing.
            String tagId = NfcUtils.INSTANCE.bytesToHex(tag.getId());

            // If there is no response or the attendee has no fields, nothing is written and the
            // tag is paired directly.
            if (scanResponse != null && scanResponse.getAttendee().getFields() != null) {
                int nameField = -1;

                // The first field named exactly "Name" gives an index, and the values list is read
                // at that same position. For example, fields [Email, Name] give index 1, so
                // values.get(1) is the name.
                for (AttendeeField field : scanResponse.getAttendee().getFields()) {
                    if (field.getName().equals("Name")) {
                        nameField = scanResponse.getAttendee().getFields().indexOf(field);
                        break;
                    }
                }

                if (nameField != -1) {
                    Object name = scanResponse.getAttendee().getValues().get(nameField);

                    // The attendee name is written encrypted to the tag before pairing
                    if (name instanceof String) {
                        try {
                            // The seller ID as a string is the key passed to AesCrypt. When no
                            // seller ID is stored it is -1, giving "-1".
                            String encrypted = AesCrypt.encrypt(String.valueOf(viewModel.getSellerId()),
                                    (String) name);

                            // Pairing happens only after the write succeeds.
                            if (NfcUtils.INSTANCE.writeMessageToTag(encrypted, tag)) {
                                viewModel.pairRfid(tagId);
                            } else {
                                showNfcWriteErrorDialog();
                            }
                        } catch (GeneralSecurityException e) {
                            Logger.e(e);
                            showNfcWriteErrorDialog();
                        }
                    }
                } else {
                    // Without a Name field there is nothing to write, so the tag is paired as is.
                    viewModel.pairRfid(tagId);
                }
            } else {
                viewModel.pairRfid(tagId);
            }
        }
    }

    private void showNfcWriteErrorDialog() {
        // Retry runs onPairClicked again, which re-enables dispatch and scanning, so the next tag
        // repeats the write. Cancel closes the screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.nfc_write_error)
                .setPositiveButton(R.string.alert_retry, (d, i) -> {
                    onPairClicked(binding.getRoot());
                    d.dismiss();
                })
                .setNegativeButton(R.string.alert_cancel, (d, i) -> {
                    d.dismiss();
                    finish();
                })
                .show();
    }

    public void enableNfcDispatch() {
        IntentFilter[] nfcFilters = new IntentFilter[1];
        nfcFilters[0] = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);

        // SINGLE_TOP with CLEAR_TOP sends each tag to this running instance through onNewIntent
        // instead of starting a new activity.
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP), 0);
        // Passing no tech lists leaves the single ACTION_TAG_DISCOVERED filter to decide which
        // tags are delivered.
        nfcAdapter.enableForegroundDispatch(this, intent, nfcFilters, null);
    }

    public void disableNfcDispatch() {
        // The adapter is null on a device without NFC.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    public void onCloseClick(View view) {
        onBackPressed();
    }

    public void onCheckinClicked(View view) {
        // A null add-on ID checks in the ticket itself rather than one of its add-ons.
        viewModel.checkinTicket(null);
    }

    public void onCancelScanClicked(View view) {
        // Dispatch stops first, and clearing scanning keeps onResume from turning it back on.
        disableNfcDispatch();
        viewModel.setScanning(false);
    }

    public void onPairClicked(View view) {
        // Scanning starts only if the device has an adapter and it is switched on. Otherwise a
        // dialog offers the NFC settings and scanning stays false.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            enableNfcDispatch();
            // With scanning set, onResume re-enables dispatch after the user returns from another
            // screen.
            viewModel.setScanning(true);
        } else {
            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(R.string.title_nfc_alert)
                    .setMessage(R.string.alert_enable_nfc_message)
                    .setPositiveButton(R.string.alert_ok, (d, i) -> {
                        d.dismiss();
                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    })
                    .setNeutralButton(R.string.alert_cancel, (d, i) -> d.dismiss())
                    .show();
        }
    }

    public void onAddonClicked(View view, Object sender, int position) {
        // Only add-on rows check in, and each passes its own add-on ID.
        if (sender instanceof TicketAddonViewModel) {
            TicketAddonViewModel addon = (TicketAddonViewModel) sender;
            viewModel.checkinTicket(addon.getTicketAddonId());
        }
    }

    @Override
    public void onApiError(Throwable e) {
        // A forbidden status ends the screen with the logout result for the caller. For other
        // errors, an ApiException's message is shown as is and anything else gets the generic
        // text.
        if (e instanceof HttpException && ((HttpException) e).code() == NavArgs.HTTP_FORBIDDEN_ERROR_CODE) {
            setResult(NavArgs.RESULT_LOGOUT_USER);
            finish();
        } else {
            String errorMsg = e instanceof ApiException ? e.getMessage() : getString(R.string.general_error);

            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(R.string.error)
                    .setMessage(errorMsg)
                    .setPositiveButton(R.string.alert_ok, (d, i) -> d.dismiss())
                    .show();
        }
    }
}
