package app.api;

import java.io.Serializable;

/**
 * response is a single ChatInfo that stays null when missing. success is an Integer and may be
 * null before any comparison.
 */
public class NewMessageResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("response")
    @c8.a_2
    private ChatInfo response;

    /**
     * No args constructor for use in serialization
     */
    public NewMessageResponse() {
    }

    public ChatInfo getResponse() {
        return response;
    }

    public void setResponse(ChatInfo response) {
        this.response = response;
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
