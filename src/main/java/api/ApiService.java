/*
 * Retrofit interface: each method posts one form-encoded user_id field and returns a Call that
 * only runs when the caller enqueues or executes it; both answers parse into ApiResponse.
 */
package api;

import model.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Match API: look for a stranger who is searching too, and leave the queue. */
public interface ApiService {
    @FormUrlEncoded
    @POST("find_stranger")
    Call<ApiResponse> findStranger(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("leave_room")
    Call<ApiResponse> leaveRoom(@Field("user_id") String userId);
}
