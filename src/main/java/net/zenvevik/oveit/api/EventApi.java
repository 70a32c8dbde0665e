/*
 * Fetches the seller's events by posting the session token as a form field; the Single emits an
 * EventsResponse.
 */
package net.zenvevik.oveit.api;

import net.zenvevik.oveit.api.models.EventsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Single;

public interface EventApi {
    @FormUrlEncoded
    @POST("seller/events")
    Single<EventsResponse> getEventList(@Field("token") String token);
}
