/*
 * Reply of RANDOME_CHATLIST_RES_CALL: a status message, a success flag, a lastseen string and a
 * list of ChatUser entries under chat_responce.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RandomChatListResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * Kept as raw text; nothing here parses it into a time.
     */
    @SerializedName("lastseen")
    @Expose
    private String lastseen;
    /**
     * Null when the key is absent; Gson fills it as a List of ChatUser from the declared generic
     * type.
     */
    @SerializedName("chat_responce")
    @Expose
    private List<ChatUser> chat_responce = null;

    /**
     * No args constructor for use in serialization
     */
    public RandomChatListResponse() {
    }

    public List<ChatUser> getChatResponce() {
        return chat_responce;
    }

    public void setChatResponce(List<ChatUser> chat_responce) {
        this.chat_responce = chat_responce;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Null when the reply has no success key.
     */
    public Integer getSuccess() {
        return success;
    }


    public void setSuccess(Integer success) {
        this.success = success;
    }


    public String getLastseen() {
        return lastseen;
    }


    public void setLastseen(String lastseen) {
        this.lastseen = lastseen;
    }

}
