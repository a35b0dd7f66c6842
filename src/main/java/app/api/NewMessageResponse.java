/*
 * Reply of NEW_MEASSGE_RES_CALL: a status message, a success flag and the stored message as one
 * ChatInfo under the response key.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewMessageResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * LoginResponse uses the same key but parses it as a LoginUser, so the field type, not the
     * key, decides the shape Gson expects.
     */
    @SerializedName("response")
    @Expose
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
