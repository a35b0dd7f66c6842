/*
 * Lazy singleton around a Retrofit instance with a Gson converter, whose base address is read from
 * random_LoginActivity.responseBase1 on every getInstance call; create then builds service proxies
 * such as ApiService on that address.
 */
package api;

import com.weldatix.randomvideochat.random_extra.random_activities.random_LoginActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The match API client, on the "base1" address that the remote config (extradata.php) hands out. */
public final class ApiClient {
    private static ApiClient instance;
    private final String base;
    private final Retrofit retrofit;

    private ApiClient(String base) {
        this.base = base;
        retrofit = new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** Built again when the config has handed out another address. */
    public static synchronized ApiClient getInstance() {
        // responseBase1 must be set before the first call, since Retrofit rejects a null base
        // address.
        if (instance == null || !instance.base.equals(random_LoginActivity.responseBase1)) {
            instance = new ApiClient(random_LoginActivity.responseBase1);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
