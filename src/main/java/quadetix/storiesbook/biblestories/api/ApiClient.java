package quadetix.storiesbook.biblestories.api;

import j.a.d.f;
import j.a.d.g;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;

import m.i0.a;
import m.z;

import p.u;

public class ApiClient {
    /**
     * Builds a fresh HTTP client and service on every call; nothing is cached, so each caller pays
     * the setup cost.
     */
    public static BookApi createBookApi() throws KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {

        a interceptor = new a();
        // Body-level logging records full request and response bodies for every call.
        interceptor.a(a.a_2.BODY);

        z.a builder = new z.a();
        builder.a(interceptor);
        // Passes each request on after rebuilding it through its builder, without adding anything
        // to it.
        builder.a(chain -> chain.a(chain.d().g().a()));
        // Sets the three 30-second limits; any one that runs out fails the call.
        builder.a(30L, TimeUnit.SECONDS);
        builder.c(30L, TimeUnit.SECONDS);
        builder.b(30L, TimeUnit.SECONDS);

        z client = builder.a();

        g providerInstaller = new g();
        providerInstaller.b();
        f securityProvider = providerInstaller.a();

        u.b retrofitBuilder = new u.b();
        // The base URL ends in a slash, as Retrofit requires for resolving relative paths.
        retrofitBuilder.a("https://api.library-service.example/");
        retrofitBuilder.a(client);
        retrofitBuilder.a(p.z.a.a.a(securityProvider));
        return retrofitBuilder.a().a(BookApi.class);
    }

}
