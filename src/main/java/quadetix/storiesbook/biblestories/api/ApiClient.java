/*
 * Builds the Retrofit service for the book catalog. An OkHttp client with body logging and
 * 30-second timeouts is wrapped by Retrofit with a lenient Gson converter and pointed at baseUrl.
 * Each call to createBookApi builds a fresh client and service, and nothing is cached between
 * calls.
 */
package quadetix.storiesbook.biblestories.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The API host every call goes to; the system property "api.host" points it elsewhere.
     */
    public static String baseUrl = System.getProperty("api.host", "https://api.library-service.example/");

    public static BookApi createBookApi() throws KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full request and response bodies of every call.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().build()));
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets the converter accept JSON that strict mode rejects, such as
        // unquoted names or single-quoted strings.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in a slash, so an api.host value without one fails
        // here.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        return retrofitBuilder.build().create(BookApi.class);
    }

}
