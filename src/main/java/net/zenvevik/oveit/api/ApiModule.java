/*
 * Supplies the networking objects for the API layer through @Provides methods: an HTTP client, a
 * Gson instance, a Retrofit instance built from those two, and one Retrofit-backed implementation
 * for each of the three service interfaces. Dependencies flow one way. The client and Gson feed
 * Retrofit, and Retrofit feeds each service. The methods marked @Singleton are meant to be built
 * once and shared.
 */
package net.zenvevik.oveit.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import net.zenvevik.oveit.api.gson.DateDeserializer;
import net.zenvevik.photon.Provides;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {
    /**
     * Ends with a slash, so relative paths in the service interfaces such as "seller/login"
     * resolve beneath it.
     */
    public static final String BASE_URL = "https://l.eventapp.example/api/";

    /**
     * System property that points the API at another server, such as a stand-in on this machine.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    @Provides
    @Singleton
    public OkHttpClient httpClient(Context context) {
        // BASIC logs the request and response lines but not headers or bodies.
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                            .build();
                    return chain.proceed(request);
                })
                .addInterceptor(logging)
                .addInterceptor(new ChuckInterceptor(context))
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Gson gson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields go through DateDeserializer, which accepts two text formats.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    public Retrofit retrofit(OkHttpClient httpClient, Gson gson) {
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public AuthApi authApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    @Provides
    @Singleton
    public EventApi eventApi(Retrofit retrofit) {
        return retrofit.create(EventApi.class);
    }

    @Provides
    @Singleton
    public ScanApi scanApi(Retrofit retrofit) {
        return retrofit.create(ScanApi.class);
    }
}
