package app.api;

import uf.q_2;

import we.a0_2;
import we.e0_2;

/**
 * Every id, and the limit, is sent as a String, so callers convert numbers first. CHAT_RES_CALL
 * and CHAT_RES_CALL_NEW share ChatInfoResponse, so that class must fit both replies.
 */
public interface ApiService {


    @uf.f_2("room_display.php")
    rf.b_2<RoomListResponse> ROOM_RES_CALL();

    @uf.e_2
    @uf.o_2("chat_add.php")
    rf.b_2<ChatInfoResponse> CHAT_RES_CALL(@uf.c_2("user_id") String userid, @uf.c_2("room_id") String roomid, @uf.c_2("limit") String limit);

    @uf.e_2
    @uf.o_2("display_record.php")
    rf.b_2<ChatInfoResponse> CHAT_RES_CALL_NEW(@uf.c_2("chat_id") String chatid, @uf.c_2("room_id") String roomid);

    @uf.e_2
    @uf.o_2("chat_insert.php")
    rf.b_2<NewMessageResponse> NEW_MEASSGE_RES_CALL(@uf.c_2("user_id") String userid, @uf.c_2("room_id") String roomid, @uf.c_2("chat_name") String chattext);

    @uf.e_2
    @uf.o_2("onetoone_display_list.php")
    rf.b_2<UserDisplayResponse> DISPLAY_RES_CALL(@uf.c_2("user_id") String userid);

    @uf.e_2
    @uf.o_2("onetoone_chat_display.php")
    rf.b_2<ChatUserResponse> CHATADisplayResCall(@uf.c_2("user_id") String userid, @uf.c_2("chat_user_id") String chatuserid, @uf.c_2("on_chat_id") String onchatid);

    /**
     * LOGIN_RES_CALL is the only method here not taking plain String fields.
     */
    @uf.l_2
    @uf.o_2("user_login.php")
    rf.b_2<LoginResponse> LOGIN_RES_CALL(@q_2("user_name") e0_2 username, @q_2 a0_2.c_2 file);

    @uf.e_2
    @uf.o_2("onetoone_chat_add.php")
    rf.b_2<OneToOneChatResponse> CHATADD_RES_CALL(@uf.c_2("user_id") String userid, @uf.c_2("chat_user_id") String chatuserid, @uf.c_2("chat_name") String chatname);

    @uf.e_2
    @uf.o_2("onetoone_firsttime_load.php")
    rf.b_2<RandomChatListResponse> RANDOME_CHATLIST_RES_CALL(@uf.c_2("user_id") String userid, @uf.c_2("chat_user_id") String chatuserid);

}
