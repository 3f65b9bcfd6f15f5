package co.valmera.app.data.network;

import co.valmera.app.data.network.retrofit.RxErrorHandlingCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client and the ApiService on it. Observable calls fail with
 * RetrofitException.
 */
public class NetworkRetrofit {

    /**
     * The server's address. The system property "valmera.api.url" points the app at another server
     * (a test server on this machine, say); without it the production address is used.
     */
    public static final String BASE_URL =
            System.getProperty("valmera.api.url", "https://api.tutor-app.example/");

    private final ApiService apiService;

    public NetworkRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (System.getProperty("valmera.api.url") != null) {
            // The other server answers the calls to Google's APIs (ApiService's absolute URLs) too.
            HttpUrl base = HttpUrl.get(BASE_URL);
            clientBuilder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url();
                if (!"www.googleapis.com".equals(url.host())) {
                    return chain.proceed(chain.request());
                }
                HttpUrl moved = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                        .encodedPath(base.encodedPath() + url.encodedPath().substring(1)).build();
                return chain.proceed(chain.request().newBuilder().url(moved).build());
            });
        }
        OkHttpClient client = clientBuilder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
