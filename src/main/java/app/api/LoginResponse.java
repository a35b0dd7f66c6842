package app.api;

import java.io.Serializable;

/**
 * response is a single LoginUser and stays null when missing. success is an Integer, so check it
 * for null before unboxing.
 */
public class LoginResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("response")
    @c8.a_2
    private LoginUser response;

    /**
     * No args constructor for use in serialization
     */
    public LoginResponse() {
    }

    public LoginUser getResponse() {
        return response;
    }

    public void setResponse(LoginUser response) {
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
