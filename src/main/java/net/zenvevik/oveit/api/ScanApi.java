/*
 * Declares the ticket calls as form-encoded POSTs returning RxJava Singles. Scans and check-ins
 * come in pairs that hit the same endpoint and differ only in whether the ticket is named by its
 * printed code (ticket_code) or an RFID tag (rfid_code). pairRfid links the two by sending both
 * codes.
 */
package net.zenvevik.oveit.api;

import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.api.models.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Single;

public interface ScanApi {
    @FormUrlEncoded
    @POST("rfid/pair")
    Single<SimpleResponse> pairRfid(@Field("token") String token, @Field("ticket_code") String ticket, @Field("rfid_code") String rfid);

    @FormUrlEncoded
    @POST("tickets/scan")
    Single<ScanResponse> scanTicket(@Field("token") String token, @Field("ticket_code") String ticketCode);

    @FormUrlEncoded
    @POST("tickets/scan")
    Single<ScanResponse> scanNfcTicket(@Field("token") String token, @Field("rfid_code") String ticketCode);

    @FormUrlEncoded
    @POST("tickets/checkin")
    Single<ScanResponse> checkinTicket(@Field("token") String token,
                                       @Field("ticket_code") String ticketCode,
                                       @Field("ticket_type_id") Integer ticketType,
                                       @Field("addon_id") Integer addonId);

    @FormUrlEncoded
    @POST("tickets/checkin")
    Single<ScanResponse> checkinNfcTicket(@Field("token") String token,
                                          @Field("rfid_code") String rfidCode,
                                          @Field("ticket_type_id") Integer ticketType,
                                          @Field("addon_id") Integer addonId);
}
