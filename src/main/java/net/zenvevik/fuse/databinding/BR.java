/*
 * Integer ids for data-binding variables and observable properties, one name per value. The 27
 * fields cover 0 to 26 with no gaps or repeats, so each id names exactly one variable.
 */
package net.zenvevik.fuse.databinding;

/**
 * Ids passed to ViewDataBinding.setVariable and notifyPropertyChanged.
 */
public class BR {
    /**
     * Data binding reads a change with id 0 as "every property changed", so no named property may
     * take this value.
     */
    public static final int _all = 0;
    public static final int activeAddonsCount = 16;
    public static final int addonViewModels = 7;
    public static final int autoLoginEnabled = 9;
    public static final int checkedIn = 17;
    public static final int checkedInDate = 15;
    public static final int delegate = 1;
    public static final int errorMessage = 19;
    public static final int eventsMap = 22;
    /**
     * BindingFragment sets host and viewModel on every binding it creates, and
     * FuseBrVariablesBinding accepts only these two ids.
     */
    public static final int host = 5;
    public static final int item = 2;
    public static final int nfcEnabled = 23;
    public static final int onClick = 3;
    public static final int pageLoading = 18;
    public static final int paired = 13;
    public static final int position = 4;
    public static final int rfid = 24;
    public static final int scanResponse = 10;
    public static final int scanning = 8;
    public static final int startingDate = 26;
    public static final int ticketAddonItemViewModelList = 11;
    public static final int ticketType = 20;
    public static final int ticketTypeItemViewModelList = 21;
    public static final int totalAddonsString = 14;
    public static final int totalTicketTypeString = 25;
    public static final int viewModel = 6;
    public static final int working = 12;
}
