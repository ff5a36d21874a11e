package app.BrireRix.BrireRix.api;

import retrofit2.Retrofit;

/**
 * The Retrofit instance for the multipart uploads: the same client and server as RestClient.
 */
public class RestClientImage
{

    public static Retrofit getRetrofit()
    {
        return RestClient.getRetrofit();
    }
}
