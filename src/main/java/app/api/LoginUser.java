package app.api;

import java.io.Serializable;

public class LoginUser implements Serializable {

    @c8.c_2("user_id")
    @c8.a_2
    private String user_id;
    @c8.c_2("user_name")
    @c8.a_2
    private String user_name;
    /**
     * The key is written "User_Profile" with capitals, unlike "user_profile" in ChatInfo and
     * ChatUser; the getter name hides the difference.
     */
    @c8.c_2("User_Profile")
    @c8.a_2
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


    public String getUserProfile() {
        return User_Profile;
    }


    public void setUserProfile(String User_Profile) {
        this.User_Profile = User_Profile;
    }
}
