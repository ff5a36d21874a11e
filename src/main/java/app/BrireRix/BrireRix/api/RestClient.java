package app.BrireRix.BrireRix.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the single Retrofit instance that the API interface is created from.
 */
public class RestClient
{

    public static Retrofit retrofit;

    // The server that every request and every relative media or download path goes to; the
    // system property brirerix.server.url replaces the default.
    private static final String SERVER_URL = System.getProperty("brirerix.server.url", "https://web.example");

    public static String getServerUrl()
    {
        return SERVER_URL;
    }

    public static Retrofit getRetrofit()
    {
        // The client is built on the first call and reused afterwards.
        if (retrofit == null) {
            // With no level set, this interceptor logs nothing.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(logging);
            // Reads and writes may run up to four hours, while connecting may take up to four
            // minutes.
            httpClient.readTimeout(4, TimeUnit.HOURS);
            httpClient.writeTimeout(4, TimeUnit.HOURS);
            httpClient.connectTimeout(4, TimeUnit.MINUTES);
            // Lenient parsing accepts JSON that strict Gson would reject.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
                    // Answers go to the main thread, as Retrofit does by itself on Android; on a
                    // JVM (Robolectric) it would call back on OkHttp's thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }

  return  retrofit;

    }
}
