/*
 * Gson model of one list entry: the three fields are filled from the JSON keys in their
 * SerializedName annotations and are only read through getters.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the one-to-one user list (UserDisplayResponse.userdisplay): another user's id, name
 * (as the server keeps it, escaped) and picture address.
 */
public class UserItem implements Serializable {

    /**
     * The id arrives and is kept as a string, not a number; a key absent from the JSON leaves its
     * field null.
     */
    @SerializedName("user_id")
    @Expose
    private String userid;
    @SerializedName("user_name")
    @Expose
    private String username;
    @SerializedName("user_profile")
    @Expose
    private String profileimage;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getProfileimage() {
        return profileimage;
    }
}
