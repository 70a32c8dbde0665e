/*
 * Sends ticket check-in, scan and RFID pairing requests through ScanApi, each with the user token
 * read from Storage at the moment the method is called. If no token is stored, getString yields
 * null and that null is sent. Every method follows one pattern: the call is subscribed on the io
 * scheduler and its result is delivered on the Android main thread. A response with a non-null
 * error message is turned into an ApiException error for the subscriber. Each returned Observable
 * comes from a single-result call converted with toObservable.
 */
package net.zenvevik.oveit.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.ScanApi;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.api.models.SimpleResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class ScanService {

    private final ScanApi scanApi;
    private final Storage storage;

    @Inject
    public ScanService(ScanApi scanApi, Storage storage) {
        this.scanApi = scanApi;
        this.storage = storage;
    }

    /**
     * ticketTypeId and addonId are boxed Integers passed through unchanged, so null values reach
     * scanApi as given.
     */
    public Observable<ScanResponse> checkinTicket(String ticketCode, Integer ticketTypeId, Integer addonId) {
        return scanApi.checkinTicket(storage.getString(AuthService.USER_TOKEN_KEY), ticketCode, ticketTypeId, addonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(scanResponse -> {
                    if (scanResponse.getErrorMessage() != null) {
                        throw new ApiException(scanResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }

    /**
     * Same flow as checkinTicket, but through scanApi's NFC check-in call.
     */
    public Observable<ScanResponse> checkinNfcTicket(String ticketCode, Integer ticketTypeId, Integer addonId) {
        return scanApi.checkinNfcTicket(storage.getString(AuthService.USER_TOKEN_KEY), ticketCode, ticketTypeId, addonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(scanResponse -> {
                    if (scanResponse.getErrorMessage() != null) {
                        throw new ApiException(scanResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }

    /**
     * Sends only the ticket code with the token; no ticket type or addon ids are involved.
     */
    public Observable<ScanResponse> scanTicket(String ticketCode) {
        return scanApi.scanTicket(storage.getString(AuthService.USER_TOKEN_KEY), ticketCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(scanResponse -> {
                    if (scanResponse.getErrorMessage() != null) {
                        throw new ApiException(scanResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }

    /**
     * Same flow as scanTicket, but through scanApi's NFC scan call.
     */
    public Observable<ScanResponse> scanNfcTicket(String ticketCode) {
        return scanApi.scanNfcTicket(storage.getString(AuthService.USER_TOKEN_KEY), ticketCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(scanResponse -> {
                    if (scanResponse.getErrorMessage() != null) {
                        throw new ApiException(scanResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }

    public Observable<SimpleResponse> pairRfid(String ticketCode, String rfidCode) {
        return scanApi.pairRfid(storage.getString(AuthService.USER_TOKEN_KEY), ticketCode, rfidCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(scanResponse -> {
                    if (scanResponse.getErrorMessage() != null) {
                        throw new ApiException(scanResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }
}
