/*
 * Wraps the login and password-recovery calls and keeps the session in Storage. A successful login
 * stores the token and seller id under USER_TOKEN_KEY and SELLER_ID_KEY; isLoggedIn checks the
 * token, and the other services read it for their requests. Each network call runs on the io
 * scheduler and delivers on the Android main thread. A response that carries an error message
 * becomes an ApiException error. logout clears both keys and makes EventsService drop its prepared
 * event request.
 */
package net.zenvevik.oveit.services;

import android.text.TextUtils;

import javax.inject.Inject;

import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.AuthApi;
import net.zenvevik.oveit.api.models.AuthResponse;
import net.zenvevik.oveit.api.models.SimpleResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthService {

    public static final String USER_TOKEN_KEY = "USER_TOKEN_KEY";
    public static final String SELLER_ID_KEY = "SELLER_ID_KEY";

    private AuthApi authApi;
    private Storage storage;
    private EventsService eventsService;

    @Inject
    public AuthService(AuthApi authApi, EventsService eventsService, Storage storage) {
        this.authApi = authApi;
        this.storage = storage;
        this.eventsService = eventsService;
    }

    public Observable<AuthResponse> login(String email, String password) {
        return authApi.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(authResponse -> {
                    // Token and seller id are written only when getErrorMessage() is null.
                    // Throwing inside doOnSuccess makes the subscriber receive the ApiException as
                    // an error instead of the response.
                    if (authResponse.getErrorMessage() != null) {
                        throw new ApiException(authResponse.getErrorMessage());
                    } else {
                        storage.putString(USER_TOKEN_KEY, authResponse.getToken());
                        storage.putLong(SELLER_ID_KEY, authResponse.getUser().getSellerId());
                    }
                })
                .toObservable();
    }

    public Observable<SimpleResponse> recoverPassword(String email) {
        return authApi.recoverPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(simpleResponse -> {
                    if (simpleResponse.getErrorMessage() != null) {
                        throw new ApiException(simpleResponse.getErrorMessage());
                    }
                })
                .toObservable();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(storage.getString(USER_TOKEN_KEY));
    }

    public void logout() {
        // Putting null into SharedPreferences removes the key, so getString then yields null and
        // isLoggedIn reports false.
        storage.putString(USER_TOKEN_KEY, null);
        storage.putLong(SELLER_ID_KEY, -1);
        // Without this, EventsService would keep a request built with the previous token.
        eventsService.invalidateData();
    }
}
