/*
 * Holds one chat-room message as Gson maps it from the server's JSON, pairing the text with its
 * room and the sender's name and profile. ChatInfoResponse carries lists of these and
 * NewMessageResponse carries a single one.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    @SerializedName("chat_id")
    @Expose
    private String chat_id;
    @SerializedName("room_id")
    @Expose
    private String room_id;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("chat_name")
    @Expose
    private String chat_name;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("user_profile")
    @Expose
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


    /**
     * Returns the text under the chat_name key, the same field NEW_MEASSGE_RES_CALL sends the
     * typed text in.
     */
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
