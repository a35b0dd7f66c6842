package app.api;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as ChatUserResponse but with ChatInfo items. The list starts null and success may be
 * null; unboxing a null success into int throws NullPointerException.
 */
public class ChatInfoResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("chat_responce")
    @c8.a_2
    private List<ChatInfo> chat_responce = null;

    /**
     * No args constructor for use in serialization
     */
    public ChatInfoResponse() {
    }

    public List<ChatInfo> getChatResponce() {
        return chat_responce;
    }

    public void setChatResponce(List<ChatInfo> chat_responce) {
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

}
