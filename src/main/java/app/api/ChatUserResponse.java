package app.api;

import java.io.Serializable;
import java.util.List;

/**
 * chat_responce starts null, so getChatResponce returns null when the reply has no list. success
 * is an Integer and may be null, so unboxing it can throw.
 */
public class ChatUserResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("chat_responce")
    @c8.a_2
    private List<ChatUser> chat_responce = null;

    /**
     * No args constructor for use in serialization
     */
    public ChatUserResponse() {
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

}
