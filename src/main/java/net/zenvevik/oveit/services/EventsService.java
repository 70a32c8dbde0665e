/*
 * Supplies the event list as a stream of single Event items, reusing one prepared request until
 * invalidateData drops it. The request reads the token from Storage when it is built, not when it
 * is subscribed, so it must be rebuilt after the token changes.
 */
package net.zenvevik.oveit.services;

import javax.inject.Inject;

import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.EventApi;
import net.zenvevik.oveit.api.models.EventsResponse;
import net.zenvevik.oveit.models.Event;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventsService {

    private final EventApi eventApi;
    private Observable<EventsResponse> eventsObservable;
    private final Storage storage;

    @Inject
    public EventsService(EventApi eventApi, Storage storage) {
        this.eventApi = eventApi;
        this.storage = storage;
        setupEventsObservable();
    }

    private void setupEventsObservable() {
        eventsObservable = eventApi.getEventList(storage.getString(AuthService.USER_TOKEN_KEY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(eventsResponse -> {
                    if (eventsResponse.getErrorMessage() != null) {
                        throw new ApiException(eventsResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }

    public Observable<Event> getEventList() {
        // The request is rebuilt only after invalidateData has cleared it, so it carries the token
        // stored at the last rebuild.
        if (eventsObservable == null) {
            setupEventsObservable();
        }

        return eventsObservable
                .map(eventsResponse -> eventsResponse.getEventList())
                .flatMap(Observable::from);
    }

    public void invalidateData() {
        eventsObservable = null;
    }
}
