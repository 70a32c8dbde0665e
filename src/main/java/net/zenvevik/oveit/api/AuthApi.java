/*
 * Declares the two seller account calls, each a form-encoded POST returning an RxJava Single:
 * login yields an AuthResponse, and password recovery, given only an email, yields a
 * SimpleResponse.
 */
package net.zenvevik.oveit.api;

import net.zenvevik.oveit.api.models.AuthResponse;
import net.zenvevik.oveit.api.models.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Single;

public interface AuthApi {
    @FormUrlEncoded
    @POST("seller/login")
    Single<AuthResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("seller/recover_password")
    Single<SimpleResponse> recoverPassword(@Field("email") String email);
}
