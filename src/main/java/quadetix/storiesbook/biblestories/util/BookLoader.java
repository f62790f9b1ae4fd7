/*
 * Fetches the catalog as a list of MoreApp and hands it to a Callback. The request runs
 * asynchronously: a response's body goes to onResult, and a network failure calls onComplete.
 */
package quadetix.storiesbook.biblestories.util;

import quadetix.storiesbook.biblestories.api.ApiClient;
import quadetix.storiesbook.biblestories.api.BookApi;
import quadetix.storiesbook.biblestories.callback.Callback;
import quadetix.storiesbook.biblestories.moreapps.MoreApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BookLoader {

    public static void loadBooks(final Callback<List<MoreApp>> onResult) {
        try {
            BookApi bookApi = ApiClient.createBookApi();
            Call<List<MoreApp>> call = bookApi.fetchBooks();
            call.enqueue(new retrofit2.Callback<List<MoreApp>>() {
                @Override
                public void onResponse(Call<List<MoreApp>> call, Response<List<MoreApp>> response) {
                    // For a non-2xx response body() is null, so onResult receives null.
                    onResult.onResult(response.body());
                }

                @Override
                public void onFailure(Call<List<MoreApp>> call, Throwable t) {
                    onResult.onComplete();
                }
            });
        } catch (Exception e) {
            // If building the service throws, the error is logged and neither callback method
            // runs.
            ErrorLogger.logError(e, "");
        }
    }
}
