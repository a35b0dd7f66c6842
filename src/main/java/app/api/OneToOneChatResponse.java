package app.api;

import java.io.Serializable;

/**
 * Here chat_responce holds one ChatUser, not a list, although list replies use the same key. Its
 * accessor is named getResponse, and success may be null.
 */
public class OneToOneChatResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("chat_responce")
    @c8.a_2
    private ChatUser chat_responce;

    /**
     * No args constructor for use in serialization
     */
    public OneToOneChatResponse() {
    }

    public ChatUser getResponse() {
        return chat_responce;
    }

    public void setResponse(ChatUser chat_responce) {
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
