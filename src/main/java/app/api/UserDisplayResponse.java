/*
 * Reply of DISPLAY_RES_CALL: a status message, a success flag and a list of UserItem entries under
 * the userdisplay key.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserDisplayResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer, so it is null when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * Null when the key is absent; each element is built as a UserItem from the declared type.
     */
    @SerializedName("userdisplay")
    @Expose
    private List<UserItem> userdisplay = null;

    /**
     * No args constructor for use in serialization
     */
    public UserDisplayResponse() {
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


    public List<UserItem> getUserdisplay() {
        return userdisplay;
    }


    public void setUserdisplay(List<UserItem> userdisplay) {
        this.userdisplay = userdisplay;
    }

}
