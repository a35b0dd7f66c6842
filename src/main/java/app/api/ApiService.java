/*
 * Declares the chat server's HTTP endpoints as a Retrofit interface. ApiServiceFactory turns it
 * into a live implementation, and each call resolves its relative path against the base URL given
 * to RetrofitClient. Every method returns an unexecuted Call, so nothing is sent until the caller
 * runs execute or enqueue on it.
 */
package app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {


    @GET("room_display.php")
    Call<RoomListResponse> ROOM_RES_CALL();

    @FormUrlEncoded
    @POST("chat_add.php")
    Call<ChatInfoResponse> CHAT_RES_CALL(@Field("user_id") String userid, @Field("room_id") String roomid, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("display_record.php")
    Call<ChatInfoResponse> CHAT_RES_CALL_NEW(@Field("chat_id") String chatid, @Field("room_id") String roomid);

    @FormUrlEncoded
    @POST("chat_insert.php")
    Call<NewMessageResponse> NEW_MEASSGE_RES_CALL(@Field("user_id") String userid, @Field("room_id") String roomid, @Field("chat_name") String chattext);

    @FormUrlEncoded
    @POST("onetoone_display_list.php")
    Call<UserDisplayResponse> DISPLAY_RES_CALL(@Field("user_id") String userid);

    @FormUrlEncoded
    @POST("onetoone_chat_display.php")
    Call<ChatUserResponse> CHATADisplayResCall(@Field("user_id") String userid, @Field("chat_user_id") String chatuserid, @Field("on_chat_id") String onchatid);

    /**
     * Multipart: user_name goes as a named part, while the file part carries its own name, which
     * is set when the caller builds it.
     */
    @Multipart
    @POST("user_login.php")
    Call<LoginResponse> LOGIN_RES_CALL(@Part("user_name") RequestBody username, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("onetoone_chat_add.php")
    Call<OneToOneChatResponse> CHATADD_RES_CALL(@Field("user_id") String userid, @Field("chat_user_id") String chatuserid, @Field("chat_name") String chatname);

    @FormUrlEncoded
    @POST("onetoone_firsttime_load.php")
    Call<RandomChatListResponse> RANDOME_CHATLIST_RES_CALL(@Field("user_id") String userid, @Field("chat_user_id") String chatuserid);

}
