/*
 * Parent controller of the check-in tabs. It builds the pager adapter and the tab strip when its
 * view is created, and keeps the wanted tab in tabIndex, which is applied to the TabLayout each
 * time the view is attached. The current tab survives state saving under KEY_SELECTED_PAGE. It
 * also holds the NFC-in-onResume flag that the adapter hands to the NFC page, and passes NFC data
 * down to that page.
 */
package net.zenvevik.oveit.ui.checkin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerCheckinBinding;
import net.zenvevik.oveit.ui.NoViewModel;

public class CheckinParentController extends BindingController<ControllerCheckinBinding, NoViewModel> implements SelectedPageDelegate {


    /**
     * These three indices must match the page positions used by CheckinPagerAdapter, whose
     * getCount is 3.
     */
    public static final int NFC_TAB_INDEX = 0;

    public static final int CAMERA_TAB_INDEX = 1;

    public static final int MANUAL_INPUT_TAB_INDEX = 2;

    private static final String KEY_SELECTED_PAGE = "KEY_SELECTED_PAGE";

    private int tabIndex = NFC_TAB_INDEX;
    private boolean shouldDisableNfcInOnResume = false;
    private TabLayout tabLayout;
    private CheckinPagerAdapter pagerAdapter;

    public CheckinParentController(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        pagerAdapter = new CheckinPagerAdapter(this, binding.viewPager);
        tabLayout = binding.tabLayout;
        tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // tabIndex holds NFC_TAB_INDEX by default, a restored value, or the last valid selectPage
        // argument.
        tabLayout.getTabAt(tabIndex).select();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live tab is read from the TabLayout, so the saved index reflects the user's last
        // choice rather than the stale tabIndex.
        tabIndex = getSelectedPageIndex();
        outState.putInt(KEY_SELECTED_PAGE, tabIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tabIndex = savedInstanceState.getInt(KEY_SELECTED_PAGE);
    }

    @Override
    public void selectPage(int index) {
        // Indices other than 0, 1 and 2 are ignored. A valid choice is only recorded and takes
        // effect at the next onAttach.
        if (index == NFC_TAB_INDEX || index == CAMERA_TAB_INDEX || index == MANUAL_INPUT_TAB_INDEX) {
            tabIndex = index;
        }
    }

    @Override
    public int getSelectedPageIndex() {
        return tabLayout.getSelectedTabPosition();
    }

    @Override
    public void setShouldDisableNfcInOnResume(boolean shouldDisableNfcInOnResume) {
        this.shouldDisableNfcInOnResume = shouldDisableNfcInOnResume;
    }

    public boolean shouldDisableNfcInOnResume() {
        return shouldDisableNfcInOnResume;
    }

    public void onNewNfcData(String nfcData) {
        pagerAdapter.onNewNfcData(nfcData);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_checkin;
    }
}
