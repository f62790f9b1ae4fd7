package quadetix.storiesbook.biblestories;

import quadetix.storiesbook.biblestories.api.ApiClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.NoSuchElementException;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the remote config values, one JSON object in remote_config.json on the API host.
 */
public class RemoteConfigLoader {

    /**
     * Emits the value under key as type; a missing key or a failed fetch is an error.
     */
    public static <T> Single<T> fetchRemoteValue(final String key, final Class<T> type) {
        // The fetch runs again on every subscription and execute blocks, so callers subscribe on a
        // background scheduler. Each subscriber sends its own request.
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(ApiClient.baseUrl + "remote_config.json").build();
            // try-with-resources closes the response and its body on every path, including the
            // throws below.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // A body that is not a JSON object throws here, and the subscriber receives that
                // as an error.
                JsonObject values = new JsonParser().parse(response.body().string()).getAsJsonObject();
                if (!values.has(key)) throw new NoSuchElementException(key);
                return new Gson().fromJson(values.get(key), type);
            }
        });
    }
}
