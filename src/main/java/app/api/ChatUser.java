/*
 * Holds one entry of a one-to-one conversation as parsed by Gson: the user's id, name and profile,
 * a chat_name text, and the onchatid and chatuserid keys. It appears in list replies and, singly,
 * in OneToOneChatResponse.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatUser implements Serializable {

    /**
     * These keys (userid, onchatid, chatuserid) carry no underscores, unlike those in ChatInfo,
     * and must match the JSON exactly.
     */
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("user_profile")
    @Expose
    private String user_profile;
    @SerializedName("chat_name")
    @Expose
    private String chat_name;
    @SerializedName("onchatid")
    @Expose
    private String onchatid;
    @SerializedName("chatuserid")
    @Expose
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


    /**
     * Named after the raw key, as are getUserid and getChatuserid, while the name, profile and
     * chat text accessors use camel case.
     */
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
