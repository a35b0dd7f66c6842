/*
 * Lazy singleton around a Retrofit instance with a Gson converter, whose base address is read from
 * random_LoginActivity.responseBase on every getInstance call; create then builds service proxies
 * such as LoginApi on that address.
 */
package api;

import com.weldatix.randomvideochat.random_extra.random_activities.random_LoginActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The log-in API client, on the "base" address that the remote config (extradata.php) hands out. */
public final class ApiManager {
    private static ApiManager instance;
    private final String base;
    private final Retrofit retrofit;

    private ApiManager(String base) {
        this.base = base;
        retrofit = new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** Built again when the config has handed out another address. */
    public static synchronized ApiManager getInstance() {
        // responseBase must be set before the first call, since Retrofit rejects a null base
        // address.
        if (instance == null || !instance.base.equals(random_LoginActivity.responseBase)) {
            instance = new ApiManager(random_LoginActivity.responseBase);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
