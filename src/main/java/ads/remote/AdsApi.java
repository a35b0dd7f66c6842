/*
 * Retrofit endpoint declarations. Paths are relative to the base URL of the Retrofit instance that
 * creates the proxy, and each Call runs only when executed or enqueued.
 */
package ads.remote;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AdsApi {
    /**
     * The three stack calls post to the same form endpoint and differ only in field names.
     * Retrofit omits a field whose value is null.
     */
    @POST("stack")
    @FormUrlEncoded
    Call<ApiResponse> stack_int(@Field("app_id") String app_id, @Field("fb_interstial") String fb_interstial
            , @Field("fb_interstial2") String fb_interstial2);

    @POST("stack")
    @FormUrlEncoded
    Call<ApiResponse> stack_nati(@Field("app_id") String app_id, @Field("fb_native") String fb_native
            , @Field("fb_native2") String fb_native2);

    @POST("stack")
    @FormUrlEncoded
    Call<ApiResponse> stack_bann(@Field("app_id") String app_id, @Field("fb_native_banner") String fb_native_banner
            , @Field("fb_native_banner2") String fb_native_banner2);

    @POST("key_Application")
    @FormUrlEncoded
    Call<ApiResponse> getAppConfigs(@Field("key_id") int key_id);

    @GET("extradata.php")
    Call<ConfigEnvelope> getExtraData();
}
