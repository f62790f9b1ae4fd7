package quadetix.storiesbook.biblestories.api;

import quadetix.storiesbook.biblestories.moreapps.MoreApp;

import java.util.List;

import p.a0.d;

/**
 * Retrofit service whose only endpoint is a fixed absolute URL for the catalog file.
 */
public interface BookApi {


    /**
     * An absolute URL here takes the place of the base URL set in ApiClient.
     */
    @d("https://api.library-service.example/catalog_en.txt")
    p.d<List<MoreApp>> fetchBooks();

}
