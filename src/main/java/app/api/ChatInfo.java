package app.api;

import java.io.Serializable;

/**
 * All fields, ids included, are Strings that start null and stay null when absent. Accessor names
 * mix styles: getChat_id keeps the underscore, the rest use camel case. NewMessageResponse reuses
 * this class.
 */
public class ChatInfo implements Serializable {

    @c8.c_2("chat_id")
    @c8.a_2
    private String chat_id;
    @c8.c_2("room_id")
    @c8.a_2
    private String room_id;
    @c8.c_2("user_id")
    @c8.a_2
    private String user_id;
    @c8.c_2("chat_name")
    @c8.a_2
    private String chat_name;
    @c8.c_2("user_name")
    @c8.a_2
    private String user_name;
    @c8.c_2("user_profile")
    @c8.a_2
    private String user_profile;

    /**
     * No args constructor for use in serialization
     */
    public ChatInfo() {
    }


    public String getChat_id() {
        return chat_id;
    }


    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }


    public String getRoomId() {
        return room_id;
    }


    public void setRoomId(String room_id) {
        this.room_id = room_id;
    }


    public String getUserId() {
        return user_id;
    }


    public void setUserId(String user_id) {
        this.user_id = user_id;
    }


    public String getChatName() {
        return chat_name;
    }


    public void setChatName(String chat_name) {
        this.chat_name = chat_name;
    }


    public String getUserName() {
        return user_name;
    }


    public void setUserName(String user_name) {
        this.user_name = user_name;
    }


    public String getUserProfile() {
        return user_profile;
    }


    public void setUserProfile(String user_profile) {
        this.user_profile = user_profile;
    }

}
