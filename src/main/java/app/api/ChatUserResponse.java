/*
 * Wraps the list reply of CHATADisplayResCall: a status message, a success flag and ChatUser
 * entries under chat_responce. ChatInfoResponse uses the same key for a different element type.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatUserResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not zero, when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * Gson builds each element as a ChatUser from the declared generic type; an absent key leaves
     * the field null.
     */
    @SerializedName("chat_responce")
    @Expose
    private List<ChatUser> chat_responce = null;

    /**
     * No args constructor for use in serialization
     */
    public ChatUserResponse() {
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


    public Integer getSuccess() {
        return success;
    }


    public void setSuccess(Integer success) {
        this.success = success;
    }

}
