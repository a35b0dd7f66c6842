package app.api;

import java.io.Serializable;
import java.util.List;

/**
 * Same list as ChatUserResponse plus lastseen. lastseen is kept as a String and never parsed here.
 * The list starts null and success may be null, so check both before use.
 */
public class RandomChatListResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("lastseen")
    @c8.a_2
    private String lastseen;
    @c8.c_2("chat_responce")
    @c8.a_2
    private List<ChatUser> chat_responce = null;

    /**
     * No args constructor for use in serialization
     */
    public RandomChatListResponse() {
    }

    public List<ChatUser> getChatResponce() {
        return chat_responce;
    }

    public void setChatResponce(List<ChatUser> chat_responce) {
        this.chat_responce = chat_responce;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public Integer getSuccess() {
        return success;
    }


    public void setSuccess(Integer success) {
        this.success = success;
    }


    public String getLastseen() {
        return lastseen;
    }


    public void setLastseen(String lastseen) {
        this.lastseen = lastseen;
    }

}
