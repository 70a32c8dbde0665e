/*
 * Hosts the check-in screen: a toolbar titled with the event name, and a Conductor router whose
 * root CheckinParentController receives the intent extras. It also implements NfcDelegate, so
 * pages can switch NFC foreground dispatch on and off. While dispatch is enabled, scanned tags
 * come back to this activity through onNewIntent, and their ids are passed down to the NFC page.
 */
package net.zenvevik.oveit.ui.checkin;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import net.zenvevik.fuse.databinding.BindingActivity;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ActivityCheckinBinding;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.NoViewModel;
import net.zenvevik.oveit.ui.checkin.nfc.NfcDelegate;
import net.zenvevik.oveit.util.NfcUtils;

public class CheckinActivity extends BindingActivity<ActivityCheckinBinding, NoViewModel> implements NfcDelegate {

    public static final int REQUEST_CODE = 909;

    private NfcAdapter nfcAdapter;
    private Router router;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = binding.toolbar;
        String eventName = getIntent().getStringExtra(NavArgs.EVENT_NAME);
        if (eventName != null) {
            toolbar.setTitle(eventName);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_nav_up);
        // The toolbar's up arrow closes the activity instead of going back through the router.
        toolbar.setNavigationOnClickListener(view -> finish());

        router = Conductor.attachRouter(this, binding.container, savedInstanceState);
        if (!router.hasRootController()) {
            // The tag lets onNewIntent find this controller later through getControllerWithTag.
            router.setRoot(RouterTransaction
                    .with(new CheckinParentController(getIntent().getExtras()))
                    .tag(NavArgs.TAG_CHECKIN_PARENT_CONTROLLER)
            );
        }
        // getDefaultAdapter returns null on a device without NFC, which isNfcEnabled guards
        // against.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only ACTION_TAG_DISCOVERED intents are handled. The tag's id bytes become a string
        // through NfcUtils before reaching CheckinParentController.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag myTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String ticketId = NfcUtils.INSTANCE.bytesToHex(myTag.getId());
            ((CheckinParentController) router.getControllerWithTag(NavArgs.TAG_CHECKIN_PARENT_CONTROLLER)).onNewNfcData(ticketId);
        }
    }

    @Override
    public void enableNfcDispatch() {
        IntentFilter[] writeTagFilters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        };

        // The PendingIntent targets this same activity with SINGLE_TOP and CLEAR_TOP. A discovered
        // tag is therefore delivered to the running instance as onNewIntent, instead of starting a
        // new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP), 0
        );

        // Android requires this call while the activity is resumed; disableNfcDispatch stops it
        // again.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);

    }

    @Override
    public void disableNfcDispatch() {
        nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public boolean isNfcEnabled() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_checkin;
    }
}
