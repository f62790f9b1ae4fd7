package quadetix.storiesbook.biblestories.util;

import quadetix.storiesbook.biblestories.api.ApiClient;
import quadetix.storiesbook.biblestories.api.BookApi;
import quadetix.storiesbook.biblestories.callback.Callback;
import quadetix.storiesbook.biblestories.moreapps.MoreApp;

import java.util.List;

import p.f;
import p.t;

public class BookLoader {

    /**
     * Network failures call onComplete rather than onResult; setup failures only log and never
     * call back.
     */
    public static void loadBooks(final Callback<List<MoreApp>> onResult) {
        try {
            BookApi bookApi = ApiClient.createBookApi();
            p.d<List<MoreApp>> call = bookApi.fetchBooks();
            call.a(new f<List<MoreApp>>() {
                @Override
                public void a(p.d<List<MoreApp>> call, t<List<MoreApp>> response) {
                    // A non-success HTTP reply still reaches onResult, with a null body.
                    onResult.onResult(response.a());
                }

                @Override
                public void a(p.d<List<MoreApp>> call, Throwable t) {
                    onResult.onComplete();
                }
            });
        } catch (Exception e) {
            ErrorLogger.logError(e, "");
        }
    }
}
