/*
 * Loads the event list from EventsService and sorts it into two named groups, held in a map the
 * list binds to. setupEvents raises the working flag and collects each event into the subscriber's
 * own lists. Only on completion does it swap them into the map, tell the ApiEvents delegate, lower
 * the flag and announce the map change. On error it lowers the flag and passes the error to the
 * delegate. The delegate may be null, and then results only update the bound properties.
 */
package net.zenvevik.oveit.ui.eventlist;

import android.databinding.Bindable;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.services.EventsService;
import net.zenvevik.oveit.ui.ApiEvents;

import rx.Subscriber;

public class EventListViewModel extends BindingViewModel {

    private final EventsService eventsService;
    private final AuthService authService;

    private ApiEvents apiEventDelegate;
    /**
     * Final and returned directly by getEventsMap, so bound views keep one instance that each
     * completed load refills in place.
     */
    private final HashMap<String, List<EventItemViewModel>> eventsMap;
    private final String TODAY_EVENTS = "Today";
    private final String OTHER_EVENTS = "Other Events";

    private boolean working = false;

    @Inject
    public EventListViewModel(EventsService eventsService, AuthService authService) {
        this.eventsService = eventsService;
        this.authService = authService;
        eventsMap = new HashMap<>();
    }

    /**
     * Each call uses fresh lists; a key is only put when its group is non-empty, and a load
     * replaces the groups of an earlier one.
     */
    public void setupEvents() {
        setWorking(true);
        // Each emitted Event is wrapped in an EventItemViewModel before the subscriber sees it.
        eventsService.getEventList()
                .map(EventItemViewModel::new)
                .subscribe(new Subscriber<EventItemViewModel>() {
                    List<EventItemViewModel> currentEvents = new ArrayList<>();
                    List<EventItemViewModel> futureEvents = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        // Cleared only on completion, so a failed load leaves the groups of the
                        // last successful one in place.
                        eventsMap.clear();
                        if (currentEvents.size() > 0) {
                            eventsMap.put(TODAY_EVENTS, currentEvents);
                        }
                        if (futureEvents.size() > 0) {
                            eventsMap.put(OTHER_EVENTS, futureEvents);
                        }
                        // The delegate hears of success before the map change is announced.
                        if(apiEventDelegate != null)
                            apiEventDelegate.onApiSuccessful();
                        setWorking(false);
                        // binding id of the events map property
                        notifyPropertyChanged(BR.eventsMap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No map change is announced here, since the map is untouched on error.
                        setWorking(false);
                        if(apiEventDelegate != null)
                            apiEventDelegate.onApiError(e);
                    }

                    @Override
                    public void onNext(EventItemViewModel eventItemViewModel) {
                        // Events with no start date or starting today go to the "Today" group;
                        // every other event, past or future, goes to "Other Events".
                        if (eventItemViewModel.getEvent().getStartDate() == null || DateUtils.isToday(eventItemViewModel.getEvent().getStartDate().getTime())) {
                            currentEvents.add(eventItemViewModel);
                        } else {
                            futureEvents.add(eventItemViewModel);
                        }
                    }
                });
    }

    @Bindable
    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
        // binding id of the working property
        notifyPropertyChanged(BR.working);
    }

    @Bindable
    public HashMap<String, List<EventItemViewModel>> getEventsMap() {
        return eventsMap;
    }

    public void setApiEventDelegate(ApiEvents apiEventDelegate) {
        this.apiEventDelegate = apiEventDelegate;
    }

    public void logout() {
        authService.logout();
    }
}
