/*
 * Retrofit interface whose calls post form fields and parse the answer into LoginResponse; nothing
 * is sent until the caller enqueues or executes the returned Call.
 */
package api;

import response.LoginResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Log-in API: a device and a name get a user id; the user then logs in again with its chat id. */
public interface LoginApi {
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> loginWithName(@Field("device_id") String deviceId, @Field("name") String name,
                                      @Field("gender") int gender);

    @FormUrlEncoded
    @POST("login_existing")
    Call<LoginResponse> loginExisting(@Field("device_id") String deviceId, @Field("chat_id") int chatId,
                                      @Field("name") String name);
}
