package quadetix.storiesbook.biblestories.api;

import quadetix.storiesbook.biblestories.moreapps.MoreApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit service whose only endpoint is the catalog file on the API host.
 */
public interface BookApi {


    /**
     * A relative path, resolved against the base URL set in ApiClient.
     */
    @GET("catalog_en.txt")
    Call<List<MoreApp>> fetchBooks();

}
