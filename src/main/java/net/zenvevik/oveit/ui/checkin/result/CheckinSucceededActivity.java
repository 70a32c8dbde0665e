/*
 * Shows a successful check-in and lets the user pair an NFC tag with the ticket. Pairing turns on
 * foreground dispatch and the view model's scanning flag. Each discovered tag arrives in
 * onNewIntent, where the attendee's "Name" value, if present, is encrypted with the seller id and
 * written to the tag before the tag id goes to pairRfid. Dispatch is dropped on pause and restored
 * on resume while scanning stays true. API and write errors appear as dialogs, and a 403 ends the
 * activity with the logout result.
 */
package net.zenvevik.oveit.ui.checkin.result;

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
import net.zenvevik.oveit.databinding.ActivityCheckinSucceededBinding;
import net.zenvevik.oveit.models.AttendeeField;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.util.AesCrypt;
import net.zenvevik.oveit.util.NfcUtils;

import retrofit2.HttpException;

public class CheckinSucceededActivity extends BindingActivity<ActivityCheckinSucceededBinding, CheckinSucceededViewModel>
        implements CheckinSucceededViewModel.Delegate {

    public static final int REQUEST_CODE = 789;

    /**
     * Read from SCAN_RESULT; the same object is handed to the view model.
     */
    private ScanResponse scanResponse;

    private NfcAdapter nfcAdapter;

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_checkin_succeeded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.setDelegate(this);

        Bundle extras = getIntent().getExtras();
        scanResponse = extras.getParcelable(NavArgs.SCAN_RESULT);

        viewModel.setScanResponse(scanResponse);

        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Foreground dispatch may only be held by a resumed activity, so it is released before the
        // pause completes.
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

        // Only tag-discovered intents are handled; any other intent is ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            // The tag's hardware id as hex is what gets paired, whether or not anything is
            // written.
            String tagId = NfcUtils.INSTANCE.bytesToHex(tag.getId());

            // With no attendee fields there is nothing to write, so the tag is paired as it is.
            if (scanResponse == null || scanResponse.getAttendee().getFields() == null) {
                viewModel.pairRfid(tagId);
                return;
            }

            // Finds the field named exactly "Name", and its value is read at the same index, so
            // fields and values are parallel lists; e.g. fields [Email, Name] give index 1 and
            // values.get(1).
            int indexOfName = -1;
            for (AttendeeField field : scanResponse.getAttendee().getFields()) {
                if (field.getName().equals("Name")) {
                    indexOfName = scanResponse.getAttendee().getFields().indexOf(field);
                    break;
                }
            }

            if (indexOfName != -1) {

                Object nameObject = scanResponse.getAttendee().getValues().get(indexOfName);
                // A value that is not a String leads to neither a write nor a pairing.
                if (nameObject instanceof String) {

                    String encryptedString;
                    try {
                        // The seller id, -1 when none is stored, is passed as a string; pairing
                        // only follows if the write reports success.
                        encryptedString = AesCrypt.encrypt(String.valueOf(viewModel.getSellerId()), (String) nameObject);

                        if (NfcUtils.INSTANCE.writeMessageToTag(encryptedString, tag)) {
                            viewModel.pairRfid(tagId);
                        } else {
                            showNfcWriteErrorDialog();
                        }

                    } catch (GeneralSecurityException exception) {
                        // An encryption failure is logged and then shown like a write failure.
                        Logger.e(exception);
                        showNfcWriteErrorDialog();
                    }
                }
            } else {
                // No Name field: the tag is paired without writing.
                viewModel.pairRfid(tagId);
            }
        }
    }

    /**
     * Retry runs onPairClicked again, re-enabling dispatch and scanning; cancel closes the screen.
     */
    private void showNfcWriteErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.nfc_write_error)
                .setPositiveButton(R.string.alert_retry, (dialog, which) -> {
                    onPairClicked(binding.getRoot());
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.alert_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * The adapter is used without a check: onPairClicked tests it first, and onResume calls this
     * only while scanning, which in this class only onPairClicked sets true.
     */
    public void enableNfcDispatch() {
        IntentFilter[] nfcFilters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        };

        // SINGLE_TOP with CLEAR_TOP delivers the tag to this running instance through onNewIntent
        // instead of starting a new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // Only ACTION_TAG_DISCOVERED is filtered, and the tech lists are null.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, nfcFilters, null);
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

    public void onPairClicked(View view) {
        // If the adapter is off or absent, a dialog offers the NFC settings and scanning stays
        // off.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            enableNfcDispatch();
            viewModel.setScanning(true);
        } else {
            new android.app.AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(R.string.title_nfc_alert)
                    .setMessage(R.string.alert_enable_nfc_message)
                    .setPositiveButton(R.string.alert_ok, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    })
                    .setNeutralButton(R.string.alert_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        }
    }

    /**
     * Stops waiting for a tag, so onResume will also leave dispatch off.
     */
    public void onCancelScanClicked(View view) {
        disableNfcDispatch();
        viewModel.setScanning(false);
    }

    @Override
    public void onApiError(Throwable throwable) {
        // A 403 hands the logout result back to the caller; an ApiException message is shown as it
        // is, and any other error shows the general error text.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == NavArgs.HTTP_FORBIDDEN_ERROR_CODE) {
            setResult(NavArgs.RESULT_LOGOUT_USER);
            finish();
        } else {
            String message;
            if (throwable instanceof ApiException) {
                message = throwable.getMessage();
            } else {
                message = getString(R.string.general_error);
            }

            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.alert_ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

}
