/*
 * Builds the three check-in tabs (NFC, camera, manual input) as pages of a ViewPager, each page
 * holding one controller in its own child router. It keeps references to those three controllers
 * for two uses. On every page change it tells the selected one it is in focus and the other two
 * they are out of focus. It also lets NFC data from the parent reach the NFC page. Page positions
 * come from CheckinParentController's tab indices, and all three pages share the parent's args.
 */
package net.zenvevik.oveit.ui.checkin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.checkin.camera.CameraController;
import net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController;
import net.zenvevik.oveit.ui.checkin.nfc.NfcController;

public class CheckinPagerAdapter extends RouterPagerAdapter {
    private final Context context;
    private final Bundle args;
    private NfcController nfcController;
    private CameraController cameraController;
    private ManualInputController manualInputController;

    public CheckinPagerAdapter(CheckinParentController host, ViewPager pager) {
        super(host);
        this.context = host.getApplicationContext();
        this.args = host.getArgs();
        // The adapter attaches itself to the pager, so constructing it is enough to fill the
        // pager.
        pager.setAdapter(this);
        // With three pages in all, a limit of 3 keeps every page alive instead of rebuilding it on
        // swipe.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Focus changes are skipped until all three controllers are set, which happens
                // only once configureRouter has run for each position. The parent's NFC flag is
                // copied to the NFC page before the focus calls run.
                if (nfcController != null && cameraController != null && manualInputController != null) {
                    nfcController.setShouldDisableNfcInOnResume(host.shouldDisableNfcInOnResume());
                    if (position == CheckinParentController.NFC_TAB_INDEX) {
                        nfcController.pageInFocus();
                        cameraController.pageOutOfFocus();
                        manualInputController.pageOutOfFocus();
                    } else if (position == CheckinParentController.CAMERA_TAB_INDEX) {
                        cameraController.pageInFocus();
                        nfcController.pageOutOfFocus();
                        manualInputController.pageOutOfFocus();
                    } else if (position == CheckinParentController.MANUAL_INPUT_TAB_INDEX) {
                        manualInputController.pageInFocus();
                        cameraController.pageOutOfFocus();
                        nfcController.pageOutOfFocus();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void configureRouter(Router router, int position) {

        if (position == CheckinParentController.NFC_TAB_INDEX) {
            // A restored router may already hold the tagged controller. Reusing it avoids pushing
            // a second copy onto the same page; the same holds for the camera and manual input
            // branches.
            nfcController = (NfcController) router.getControllerWithTag(NavArgs.TAG_NFC_CONTROLLER);
            if (nfcController == null) {
                nfcController = new NfcController(args);
                router.pushController(RouterTransaction.with(nfcController)
                        .tag(NavArgs.TAG_NFC_CONTROLLER));
            }
        } else if (position == CheckinParentController.CAMERA_TAB_INDEX) {
            cameraController = (CameraController) router.getControllerWithTag(NavArgs.TAG_CAMERA_CONTROLLER);
            if (cameraController == null) {
                cameraController = new CameraController(args);
                router.pushController(RouterTransaction.with(cameraController)
                        .tag(NavArgs.TAG_CAMERA_CONTROLLER));
            }
        } else if (position == CheckinParentController.MANUAL_INPUT_TAB_INDEX) {
            manualInputController = (ManualInputController) router.getControllerWithTag(NavArgs.TAG_MANUAL_INPUT_CONTROLLER);
            if (manualInputController == null) {
                manualInputController = new ManualInputController(args);
                router.pushController(RouterTransaction.with(manualInputController)
                        .tag(NavArgs.TAG_MANUAL_INPUT_CONTROLLER));
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == CheckinParentController.NFC_TAB_INDEX) {
            return context.getString(R.string.tab_nfc);
        } else if (position == CheckinParentController.CAMERA_TAB_INDEX) {
            return context.getString(R.string.tab_camera);
        } else if (position == CheckinParentController.MANUAL_INPUT_TAB_INDEX) {
            return context.getString(R.string.tab_manual_input);
        }

        // Any position outside the three tab indices gets an empty title.
        return "";
    }

    public void onNewNfcData(String nfcData) {
        // nfcController stays null until configureRouter has run for the NFC position.
        nfcController.onNewNfcData(nfcData);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
