package app.api;

import java.io.Serializable;

public class ChatUser implements Serializable {

    /**
     * Ids are Strings and every field starts null. The keys "userid", "onchatid" and "chatuserid"
     * carry no underscores, unlike "user_name" and unlike the chat_user_id and on_chat_id fields
     * in ApiService, so the spellings differ between sending and reading.
     */
    @c8.c_2("userid")
    @c8.a_2
    private String userid;
    @c8.c_2("user_name")
    @c8.a_2
    private String user_name;
    @c8.c_2("user_profile")
    @c8.a_2
    private String user_profile;
    @c8.c_2("chat_name")
    @c8.a_2
    private String chat_name;
    @c8.c_2("onchatid")
    @c8.a_2
    private String onchatid;
    @c8.c_2("chatuserid")
    @c8.a_2
    private String chatuserid;

    /**
     * No args constructor for use in serialization
     */
    public ChatUser() {
    }


    public String getUserid() {
        return userid;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }


    public String getUserName() {
        return user_name;
    }


    public void setUserName(String user_name) {
        this.user_name = user_name;
    }


    public String getUserProfile() {
        return user_profile;
    }


    public void setUserProfile(String user_profile) {
        this.user_profile = user_profile;
    }


    public String getChatName() {
        return chat_name;
    }


    public void setChatName(String chat_name) {
        this.chat_name = chat_name;
    }


    public String getOnchatid() {
        return onchatid;
    }


    public void setOnchatid(String onchatid) {
        this.onchatid = onchatid;
    }


    public String getChatuserid() {
        return chatuserid;
    }


    public void setChatuserid(String chatuserid) {
        this.chatuserid = chatuserid;
    }

}
