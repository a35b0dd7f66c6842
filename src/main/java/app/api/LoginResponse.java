/*
 * Reply of the multipart login call: a status message, a success flag and the LoginUser record
 * under the response key.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * A single object here, not a list. It is null when the reply omits it, so callers check it
     * before reading the user's id.
     */
    @SerializedName("response")
    @Expose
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
