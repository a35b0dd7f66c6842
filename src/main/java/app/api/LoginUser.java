/*
 * Identity of the logged-in user as Gson reads it from the response object of the login reply.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginUser implements Serializable {

    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    /**
     * This key starts with an upper-case U while the others are lower-case. Gson matches keys
     * case-sensitively, so the annotation must stay as written.
     */
    @SerializedName("User_Profile")
    @Expose
    private String User_Profile;

    /**
     * No args constructor for use in serialization
     */
    public LoginUser() {
    }


    public String getUserId() {
        return user_id;
    }


    public void setUserId(String user_id) {
        this.user_id = user_id;
    }


    public String getUserName() {
        return user_name;
    }


    public void setUserName(String user_name) {
        this.user_name = user_name;
    }


    /**
     * Exposed in camel case even though the field keeps the key's spelling.
     */
    public String getUserProfile() {
        return User_Profile;
    }


    public void setUserProfile(String User_Profile) {
        this.User_Profile = User_Profile;
    }
}
