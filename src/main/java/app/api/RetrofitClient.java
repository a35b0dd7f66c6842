package app.api;

import java.util.concurrent.TimeUnit;

import rf.v_2;

import we.b0_2;

public class RetrofitClient {

    /**
     * Replaced on every getClient call, so it only holds the most recent instance.
     */
    private static v_2 retrofit = null;
    /**
     * Built once when the class loads and shared by every client; three settings each receive 60
     * seconds.
     */
    public static b0_2 okHttpClient = new b0_2()
            .x()
            .d(60, TimeUnit.SECONDS)
            .K(60, TimeUnit.SECONDS)
            .R(60, TimeUnit.SECONDS)
            .a(new jf.a_2().e(jf.a_2.a_3.BODY))
            .b();

    public static v_2 getClient(String baseUrl) {
        retrofit = new v_2.b_2()
                .b(baseUrl)
                .f(okHttpClient)
                .a(tf.a_2.f())
                .d();

        return retrofit;
    }

}
