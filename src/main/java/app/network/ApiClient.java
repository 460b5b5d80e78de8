/*
 * Builds one Retrofit client for each ApiClient instance on a shared OkHttpClient. It exposes the
 * single generated ApiService under several fields typed as its parent interfaces. The base
 * address is read from a System property each time a client is built, falling back to
 * DEFAULT_BASE_URL. Callbacks are delivered to the Android main thread through a Handler.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import app.net.json.JsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Holds the app's API services. One Retrofit instance serves every name the callers use for it.
 * The base address is the setting "grid.api.base" (a System property).
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "grid.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Static, so every ApiClient instance shares one OkHttp connection pool and dispatcher.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    // Callbacks run on the main thread, as Retrofit does on a device
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A new Handler is made for each task. post queues the callback on the main looper.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public final ApiService apiService;
    public final AppApiService appApi;
    public final AppApiService api;
    public final AppApiService service;
    public final AppApiService pushApi;
    public final CommentApiService commentApi;

    public ApiClient() {
        Gson gson = new GsonBuilder().create();
        // Retrofit rejects a base address that does not end in "/". Relative paths such as "home"
        // are resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(HTTP_CLIENT)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(new JsonConverterFactory(gson))
                .build();
        apiService = retrofit.create(ApiService.class);
        // Every alias points at the same proxy, so a call through any of them goes through the
        // same client and converter.
        appApi = apiService;
        api = apiService;
        service = apiService;
        pushApi = apiService;
        commentApi = apiService;
    }

    /** The API base address, ending with "/". */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public AppApiService getAppApi() {
        return appApi;
    }

    public Call<JsonElement> getAppUpdate() {
        return appApi.getAppUpdate();
    }
}
