/*
 * Maps Android layout resource ids and view tags to the binding classes that wire up each layout's
 * views, and turns binding variable ids back into their names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small constant from 1 to 22. That constant picks a case in
 * getDataBinder, which checks the root view's tag against the expected "layout/<name>_0" string
 * before building the binding. getLayoutId goes the other way, from such a tag string to the
 * resource id, through InnerLayoutIdLookup. All tables are static, filled once in static
 * initializers and only read afterwards.
 */
package net.zenvevik.oveit;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvevik.oveit.databinding.ActivityCheckinBindingImpl;
import net.zenvevik.oveit.databinding.ActivityCheckinFailedBindingImpl;
import net.zenvevik.oveit.databinding.ActivityCheckinSucceededBindingImpl;
import net.zenvevik.oveit.databinding.ActivityInitBindingImpl;
import net.zenvevik.oveit.databinding.ActivityMainBindingImpl;
import net.zenvevik.oveit.databinding.ActivityScanBindingImpl;
import net.zenvevik.oveit.databinding.ControllerCameraScanBindingImpl;
import net.zenvevik.oveit.databinding.ControllerCheckinBindingImpl;
import net.zenvevik.oveit.databinding.ControllerEventListBindingImpl;
import net.zenvevik.oveit.databinding.ControllerLoginBindingImpl;
import net.zenvevik.oveit.databinding.ControllerManualInputBindingImpl;
import net.zenvevik.oveit.databinding.ControllerNfcBindingImpl;
import net.zenvevik.oveit.databinding.ControllerRecoverBindingImpl;
import net.zenvevik.oveit.databinding.ControllerTicketAddonsBindingImpl;
import net.zenvevik.oveit.databinding.ControllerTicketTypesBindingImpl;
import net.zenvevik.oveit.databinding.ControllerWebviewBindingImpl;
import net.zenvevik.oveit.databinding.DialogNoInternetBindingImpl;
import net.zenvevik.oveit.databinding.ItemAddonBindingImpl;
import net.zenvevik.oveit.databinding.ItemEventBindingImpl;
import net.zenvevik.oveit.databinding.ItemListHeaderBindingImpl;
import net.zenvevik.oveit.databinding.ItemScanAddonBindingImpl;
import net.zenvevik.oveit.databinding.ItemTypeBindingImpl;

/**
 * Holds no instance state, so every instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local ids run from 1 to 22 and none is 0, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder treats 0 as "layout not handled here". A new layout needs a
     * new unused positive constant here, plus an entry in both lookup tables and a case in
     * getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYCHECKIN = 1;
    private static final int LAYOUT_ACTIVITYCHECKINFAILED = 2;
    private static final int LAYOUT_ACTIVITYCHECKINSUCCEEDED = 3;
    private static final int LAYOUT_ACTIVITYINIT = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYSCAN = 6;
    private static final int LAYOUT_CONTROLLERCAMERASCAN = 7;
    private static final int LAYOUT_CONTROLLERCHECKIN = 8;
    private static final int LAYOUT_CONTROLLEREVENTLIST = 9;
    private static final int LAYOUT_CONTROLLERLOGIN = 10;
    private static final int LAYOUT_CONTROLLERMANUALINPUT = 11;
    private static final int LAYOUT_CONTROLLERNFC = 12;
    private static final int LAYOUT_CONTROLLERRECOVER = 13;
    private static final int LAYOUT_CONTROLLERTICKETADDONS = 14;
    private static final int LAYOUT_CONTROLLERTICKETTYPES = 15;
    private static final int LAYOUT_CONTROLLERWEBVIEW = 16;
    private static final int LAYOUT_DIALOGNOINTERNET = 17;
    private static final int LAYOUT_ITEMADDON = 18;
    private static final int LAYOUT_ITEMEVENT = 19;
    private static final int LAYOUT_ITEMLISTHEADER = 20;
    private static final int LAYOUT_ITEMSCANADDON = 21;
    private static final int LAYOUT_ITEMTYPE = 22;
    /**
     * Keyed by R.layout resource id, with a LAYOUT_ constant as the value. The initial capacity of
     * 22 matches the 22 entries added below, so filling it needs no growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    /**
     * Kept in a nested class so this map is only built when getLayoutId first touches it, because
     * Java initializes a nested class on first use and not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(22);

        static {
            // Each key is "layout/", then the layout name, then "_0". The same strings are the
            // exact tags getDataBinder requires on a root view, so a key changed here must be
            // changed in the matching case as well.
            sKeys.put("layout/activity_checkin_0", R.layout.activity_checkin);
            sKeys.put("layout/activity_checkin_failed_0", R.layout.activity_checkin_failed);
            sKeys.put("layout/activity_checkin_succeeded_0", R.layout.activity_checkin_succeeded);
            sKeys.put("layout/activity_init_0", R.layout.activity_init);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
            sKeys.put("layout/controller_camera_scan_0", R.layout.controller_camera_scan);
            sKeys.put("layout/controller_checkin_0", R.layout.controller_checkin);
            sKeys.put("layout/controller_event_list_0", R.layout.controller_event_list);
            sKeys.put("layout/controller_login_0", R.layout.controller_login);
            sKeys.put("layout/controller_manual_input_0", R.layout.controller_manual_input);
            sKeys.put("layout/controller_nfc_0", R.layout.controller_nfc);
            sKeys.put("layout/controller_recover_0", R.layout.controller_recover);
            sKeys.put("layout/controller_ticket_addons_0", R.layout.controller_ticket_addons);
            sKeys.put("layout/controller_ticket_types_0", R.layout.controller_ticket_types);
            sKeys.put("layout/controller_webview_0", R.layout.controller_webview);
            sKeys.put("layout/dialog_no_internet_0", R.layout.dialog_no_internet);
            sKeys.put("layout/item_addon_0", R.layout.item_addon);
            sKeys.put("layout/item_event_0", R.layout.item_event);
            sKeys.put("layout/item_list_header_0", R.layout.item_list_header);
            sKeys.put("layout/item_scan_addon_0", R.layout.item_scan_addon);
            sKeys.put("layout/item_type_0", R.layout.item_type);
        }
    }

    static {
        // The same LAYOUT_ constants are the case labels in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin, LAYOUT_ACTIVITYCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_failed, LAYOUT_ACTIVITYCHECKINFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_succeeded, LAYOUT_ACTIVITYCHECKINSUCCEEDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_camera_scan, LAYOUT_CONTROLLERCAMERASCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_checkin, LAYOUT_CONTROLLERCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_event_list, LAYOUT_CONTROLLEREVENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_login, LAYOUT_CONTROLLERLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_manual_input, LAYOUT_CONTROLLERMANUALINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_nfc, LAYOUT_CONTROLLERNFC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recover, LAYOUT_CONTROLLERRECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_ticket_addons, LAYOUT_CONTROLLERTICKETADDONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_ticket_types, LAYOUT_CONTROLLERTICKETTYPES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_webview, LAYOUT_CONTROLLERWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_internet, LAYOUT_DIALOGNOINTERNET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon, LAYOUT_ITEMADDON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_addon, LAYOUT_ITEMSCANADDON);
        // Together with the map above, these 22 pairs give a one-to-one link between each layout
        // resource id, its LAYOUT_ constant and its tag string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type, LAYOUT_ITEMTYPE);
    }

    @Override // android.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids come back as 0, the SparseIntArray default. They skip the whole block
        // and end at the final return null, without ever reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is only read once the layout id is known, so a view with a null tag fails
            // only for layouts this mapper handles.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so no case falls through into the
            // next one.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCHECKIN:
                    // The string literal's equals is called with the tag as its argument, so a tag
                    // of any other type, such as an Integer, simply compares false and reaches the
                    // throw. For example, R.layout.item_event maps to 19, and a root tagged
                    // "layout/item_event_0" yields an ItemEventBindingImpl.
                    if ("layout/activity_checkin_0".equals(tag)) {
                        return new ActivityCheckinBindingImpl(bindingComponent, view);
                    }
                    // A known layout whose root carries a different tag string is rejected here,
                    // and the bad tag is quoted in the message to help trace which inflated view
                    // was passed in.
                    throw new IllegalArgumentException("The tag for activity_checkin is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCHECKINFAILED:
                    if ("layout/activity_checkin_failed_0".equals(tag)) {
                        return new ActivityCheckinFailedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkin_failed is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCHECKINSUCCEEDED:
                    if ("layout/activity_checkin_succeeded_0".equals(tag)) {
                        return new ActivityCheckinSucceededBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkin_succeeded is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYINIT:
                    if ("layout/activity_init_0".equals(tag)) {
                        return new ActivityInitBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSCAN:
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERCAMERASCAN:
                    if ("layout/controller_camera_scan_0".equals(tag)) {
                        return new ControllerCameraScanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_camera_scan is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERCHECKIN:
                    if ("layout/controller_checkin_0".equals(tag)) {
                        return new ControllerCheckinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_checkin is invalid. Received: " + tag);
                case LAYOUT_CONTROLLEREVENTLIST:
                    if ("layout/controller_event_list_0".equals(tag)) {
                        return new ControllerEventListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_event_list is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERLOGIN:
                    if ("layout/controller_login_0".equals(tag)) {
                        return new ControllerLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_login is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERMANUALINPUT:
                    if ("layout/controller_manual_input_0".equals(tag)) {
                        return new ControllerManualInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_manual_input is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERNFC:
                    if ("layout/controller_nfc_0".equals(tag)) {
                        return new ControllerNfcBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_nfc is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERRECOVER:
                    if ("layout/controller_recover_0".equals(tag)) {
                        return new ControllerRecoverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_recover is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERTICKETADDONS:
                    if ("layout/controller_ticket_addons_0".equals(tag)) {
                        return new ControllerTicketAddonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_ticket_addons is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERTICKETTYPES:
                    if ("layout/controller_ticket_types_0".equals(tag)) {
                        return new ControllerTicketTypesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_ticket_types is invalid. Received: " + tag);
                case LAYOUT_CONTROLLERWEBVIEW:
                    if ("layout/controller_webview_0".equals(tag)) {
                        return new ControllerWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_webview is invalid. Received: " + tag);
                case LAYOUT_DIALOGNOINTERNET:
                    if ("layout/dialog_no_internet_0".equals(tag)) {
                        return new DialogNoInternetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
                case LAYOUT_ITEMADDON:
                    if ("layout/item_addon_0".equals(tag)) {
                        return new ItemAddonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_addon is invalid. Received: " + tag);
                case LAYOUT_ITEMEVENT:
                    if ("layout/item_event_0".equals(tag)) {
                        return new ItemEventBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
                case LAYOUT_ITEMLISTHEADER:
                    if ("layout/item_list_header_0".equals(tag)) {
                        return new ItemListHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
                case LAYOUT_ITEMSCANADDON:
                    if ("layout/item_scan_addon_0".equals(tag)) {
                        return new ItemScanAddonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scan_addon is invalid. Received: " + tag);
                case LAYOUT_ITEMTYPE:
                    if ("layout/item_type_0".equals(tag)) {
                        return new ItemTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every
        // known id either returns a binding or throws above.
        return null;
    }

    @Override // android.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup runs, so views[0] below is always
        // in range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, only the first view's tag is checked; the other views in the array
        // are never read.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Even a known layout with a tagged first view gets null, because none of the 22 layouts
        // has a case that builds a binding from several root views.
        return null;
    }

    @Override // android.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // tmpVal is assigned inside the condition, so the map is searched only once. A null tag
        // and a tag missing from the map both give 0, while "layout/item_type_0" gives
        // R.layout.item_type.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxing is safe here, because a null value has already been turned into 0 by the check
        // above.
        return tmpVal.intValue();
    }

    @Override // android.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, so any id outside 0 to 26
        // yields null rather than an exception.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // android.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A new instance of the library's base adapter mapper is made on each call, rather than
        // one shared instance being cached.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps binding variable ids to their names. It is a nested holder like InnerLayoutIdLookup, so
     * it is built only on the first call to convertBrIdToString. The capacity of 28 leaves room
     * for the 27 entries, ids 0 through 26.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(28);

        static {
            // Id 0 is named "_all" and sits alongside the named variables, whose ids 1 to 26 are
            // contiguous.
            sKeys.put(0, "_all");
            sKeys.put(1, "delegate");
            sKeys.put(2, "item");
            sKeys.put(3, "onClick");
            sKeys.put(4, "position");
            sKeys.put(5, "host");
            sKeys.put(6, "viewModel");
            sKeys.put(7, "addonViewModels");
            sKeys.put(8, "scanning");
            sKeys.put(9, "autoLoginEnabled");
            sKeys.put(10, "scanResponse");
            sKeys.put(11, "ticketAddonItemViewModelList");
            sKeys.put(12, "working");
            sKeys.put(13, "paired");
            sKeys.put(14, "totalAddonsString");
            sKeys.put(15, "checkedInDate");
            sKeys.put(16, "activeAddonsCount");
            sKeys.put(17, "checkedIn");
            sKeys.put(18, "pageLoading");
            sKeys.put(19, "errorMessage");
            sKeys.put(20, "ticketType");
            sKeys.put(21, "ticketTypeItemViewModelList");
            sKeys.put(22, "eventsMap");
            sKeys.put(23, "nfcEnabled");
            sKeys.put(24, "rfid");
            sKeys.put(25, "totalTicketTypeString");
            sKeys.put(26, "startingDate");
        }
    }
}
