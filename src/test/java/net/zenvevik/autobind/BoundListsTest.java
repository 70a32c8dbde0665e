/*
 * Checks, under Robolectric, that autobind's RecyclerView and ViewGroup binders lay out the app's
 * row layouts in the expected order and report clicks. Each test binds data to a fresh view hosted
 * in one activity, forces a layout pass, and reads the first TextView of every child in order. The
 * shared listener records each click as the item followed by its position.
 */
package net.zenvevik.autobind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.OnItemClickedListener;
import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;
import net.zenvevik.autobind.adapters.internal.ViewGroupBinder;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.models.Event;
import net.zenvevik.oveit.models.TicketAddon;
import net.zenvevik.oveit.ui.eventlist.EventItemViewModel;
import net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Lists bound by autobind on the app's row layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundListsTest {

    private Activity activity;
    private final List<Object> clicked = new ArrayList<>();
    private final OnItemClickedListener listener = new OnItemClickedListener() {
        @Override
        public void onItemClicked(View view, Object item, int position) {
            clicked.add(item);
            clicked.add(position);
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views built on it have a
        // live context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aGroupedListShowsEachKeysHeaderBeforeItsRows() {
        // A LinkedHashMap keeps insertion order, so the header of Today is expected before Other
        // Events.
        Map<String, List<EventItemViewModel>> groups = new LinkedHashMap<>();
        groups.put("Today", Arrays.asList(event("Gala"), event("Concert")));
        groups.put("Other Events", Arrays.asList(event("Fair")));
        RecyclerView list = recycler();

        // The argument order of the event list's binding: item layout, then header layout.
        RecyclerDataBindingAdapters.setupGroupedRecyclerBinding(list, groups,
                R.layout.item_event, R.layout.item_list_header, null, null, false);

        assertEquals(Arrays.asList("Today", "Gala", "Concert", "Other Events", "Fair"), texts(laidOut(list)));
        // Child 1 is the first event row; finding tv_title as its first text shows rows use
        // item_event rather than the header layout.
        assertEquals(R.id.tv_title, firstText(list.getChildAt(1)).getId());
    }

    @Test
    public void aFlatListShowsHeaderRowsFooterInOrderAndReportsAClickedRow() {
        TicketAddonItemViewModel parking = addon("Parking");
        RecyclerView list = recycler();

        RecyclerDataBindingAdapters.setupRecyclerBinding(list, Arrays.asList(addon("Dinner"), parking),
                item -> R.layout.item_addon, listener, null,
                "Addons", R.layout.item_list_header, "End", R.layout.item_list_header, false);

        // Header and footer count as rows, so the two addons sit at positions 1 and 2 and the
        // footer at 3.
        assertEquals(Arrays.asList("Addons", "Dinner", "Parking", "End"), texts(laidOut(list)));
        list.getChildAt(2).performClick();
        // The reported position is the adapter position, header included, so Parking is 2, not 1.
        assertEquals(Arrays.asList(parking, 2), clicked);
    }

    @Test
    public void anAnimatedUpdateShowsARowInTheLayoutItsSelectorNowGives() {
        List<String> items = Arrays.asList("Gala", "Fair");
        RecyclerView list = recycler();
        RecyclerDataBindingAdapters.setupRecyclerBinding(list, items, item -> R.layout.item_list_header,
                null, null, null, 0, null, 0, false);
        // A first layout pass creates the rows, so the update below has to change rows that
        // already exist.
        laidOut(list);

        // Rebinding the same items with a new selector must show Fair in its new layout; the test
        // reads the layout id back as the view type, which shows the adapter uses layout ids as
        // view types.
        RecyclerDataBindingAdapters.setupRecyclerBinding(list, items,
                item -> "Fair".equals(item) ? R.layout.dialog_no_internet : R.layout.item_list_header,
                null, null, null, 0, null, 0, false);

        assertEquals(R.layout.dialog_no_internet, laidOut(list).findViewHolderForAdapterPosition(1).getItemViewType());
    }

    @Test
    public void aViewGroupBinderShowsItemsInOrderAndReportsAClickedOne() {
        LinearLayout group = new LinearLayout(activity);

        new ViewGroupBinder(group).update(Arrays.asList("Gala", "Fair"), listener, item -> R.layout.item_list_header, null);

        assertEquals(Arrays.asList("Gala", "Fair"), texts(group));
        group.getChildAt(1).performClick();
        // With no header, Fair's index in the group is its position, 1.
        assertEquals(Arrays.asList("Fair", 1), clicked);
    }

    private RecyclerView recycler() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        return list;
    }

    /**
     * Measures and lays out at a fixed 1080 by 4000 size so the RecyclerView attaches its rows now
     * instead of on a later frame; 4000 is tall enough for the few rows used here.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> texts(ViewGroup parent) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            texts.add(firstText(parent.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first search for the first TextView, the view itself included; returns null when there
     * is none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EventItemViewModel event(String name) {
        // A minimal Event with only a name and an empty ticket type list.
        return new EventItemViewModel(new Gson().fromJson("{\"name\": \"" + name + "\", \"ticket_types\": []}", Event.class));
    }

    private static TicketAddonItemViewModel addon(String name) {
        // Only the name is set; id and uses stay 0.
        return new TicketAddonItemViewModel(new Gson().fromJson("{\"name\": \"" + name + "\"}", TicketAddon.class));
    }
}
