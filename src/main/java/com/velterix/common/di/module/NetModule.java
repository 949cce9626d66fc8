/*
 * Dagger module that builds the network stack. One shared 10 MiB disk Cache feeds two OkHttp
 * clients: a plain one, and a @Shipme one whose interceptor adds the session token and turns
 * failures into exceptions. Each client is paired with the Gson of the same qualifier in its own
 * Retrofit, and those Retrofits produce ShipmeApi and GoogleMapApi. Picasso is built separately on
 * a URL-connection downloader that reads the current session for each image it fetches.
 */
package com.velterix.common.di.module;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;
import com.velterix.common.config.Config;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.qualifier.Default;
import com.velterix.common.di.qualifier.Shipme;
import com.velterix.common.exception.HttpFailedException;
import com.velterix.common.model.Events;
import com.velterix.common.model.Session;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class NetModule {
    /**
     * Maximum size of the disk cache: 10 * 1024 * 1024 = 10,485,760 bytes, or 10 MiB.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    @Provides @Singleton
    Cache provideOkHttpCache(Application application) {
        // The cache lives in an "http" folder under the app's cache directory; both clients take
        // this same singleton, so they share that directory and its size limit.
        return new Cache(new File(application.getCacheDir(), "http"), CACHE_SIZE);
    }

    @Provides @Singleton @Default
    OkHttpClient provideOkHttpClient(Cache cache) {
        // This client has no interceptor, so map API calls go out without the session token and
        // error responses reach Retrofit unchanged.
        return new OkHttpClient.Builder().cache(cache).build();
    }

    /**
     * Sends the session token; a non-2xx answer becomes an HttpFailedException carrying the
     * server's "message". A 401 on a call made with a session also posts RequestLoginEvent, which
     * the resumed screen turns into the session-expired screen.
     */
    @Provides @Singleton @Shipme
    OkHttpClient provideShipmeOkHttpClient(Cache cache, Application application, SessionManager sessionManager,
                                           RxBus bus, SimpleToast toast) {
        return new OkHttpClient.Builder().cache(cache).addInterceptor(chain -> {
            // The session is read on every request, so a login or logout applies to the next call
            // without rebuilding the client; with no session, the request is sent without
            // Authorization.
            Session session = sessionManager.get();
            Request request = chain.request();
            if (session != null) {
                // header() replaces any Authorization value the request already had instead of
                // adding a second one.
                request = request.newBuilder().header("Authorization", "Bearer " + session.getToken()).build();
            }
            Response response = chain.proceed(request);
            // 2xx responses pass through untouched, body included, for Retrofit to convert.
            if (response.isSuccessful()) {
                return response;
            }
            // A 401 on a call sent without a session only throws; the login event fires only when
            // a token was sent.
            if (response.code() == 401 && session != null) {
                bus.send(new Events.RequestLoginEvent());
            }
            // Because the interceptor throws, the caller's error branch receives this exception
            // rather than the error response.
            throw new HttpFailedException(errorMessage(response));
        }).build();
    }

    /**
     * Builds the exception text from the top-level "message" string of a JSON error body, or else
     * from the status line. For example, a 404 with reason "Not Found" and a non-JSON body gives
     * "HTTP 404 Not Found".
     */
    private static String errorMessage(Response response) {
        String message = null;
        // try-with-resources closes the body, which releases it even though the response is
        // dropped once the exception is thrown.
        try (ResponseBody body = response.body()) {
            JsonElement json = new JsonParser().parse(body.string());
            if (json.isJsonObject() && json.getAsJsonObject().has("message")) {
                message = json.getAsJsonObject().get("message").getAsString();
            }
        } catch (Exception e) {
            // Any failure here, such as an empty body, invalid JSON or a "message" that is not a
            // primitive, is only logged at debug level, and the status line is used instead.
            Timber.d(e, "no message in error body");
        }
        return message != null ? message : "HTTP " + response.code() + " " + response.message();
    }

    @Provides @Singleton @Default
    Retrofit provideDefaultRetrofit(@Default Gson gson, @Default OkHttpClient client) {
        // The base URL comes from Config.getMapApiUrl(); Retrofit 2 rejects a base URL that does
        // not end in "/".
        return new Retrofit.Builder()
                .baseUrl(Config.getMapApiUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides @Singleton @Shipme
    Retrofit provideShipmeRetrofit(@Shipme Gson gson, @Shipme OkHttpClient client) {
        // Wired the same way as the default Retrofit, but with the @Shipme Gson and the
        // token-adding client, against Config.getApiUrl().
        return new Retrofit.Builder()
                .baseUrl(Config.getApiUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides @Singleton
    ShipmeApi provideShipmeApi(@Shipme Retrofit retrofit) {
        // retrofit.create builds a proxy implementing ShipmeApi whose calls go through the @Shipme
        // client and Gson.
        return retrofit.create(ShipmeApi.class);
    }

    @Provides @Singleton
    GoogleMapApi provideGoogleMapApi(@Default Retrofit retrofit) {
        return retrofit.create(GoogleMapApi.class);
    }

    /**
     * Image requests carry the same Authorization header as the API calls.
     */
    @Provides @Singleton
    Picasso providePicasso(Application application, SessionManager sessionManager) {
        // The downloader is subclassed so the token is set on each HttpURLConnection. It does not
        // use either OkHttp client or its interceptor, so a failed image load never posts a login
        // event.
        return new Picasso.Builder(application).downloader(new UrlConnectionDownloader(application) {
            @Override
            protected HttpURLConnection openConnection(Uri path) throws IOException {
                HttpURLConnection connection = super.openConnection(path);
                Session session = sessionManager.get();
                // Images requested while no session exists are fetched without a token.
                if (session != null) {
                    connection.setRequestProperty("Authorization", "Bearer " + session.getToken());
                }
                return connection;
            }
        }).build();
    }
}
