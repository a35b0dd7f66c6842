package app.api;

import java.io.Serializable;
import java.util.List;

/**
 * userdisplay starts null, so getUserdisplay returns null when no list arrives. success is an
 * Integer and may be null; unboxing it into int then throws.
 */
public class UserDisplayResponse implements Serializable {

    @c8.c_2("message")
    @c8.a_2
    private String message;
    @c8.c_2("success")
    @c8.a_2
    private Integer success;
    @c8.c_2("userdisplay")
    @c8.a_2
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
