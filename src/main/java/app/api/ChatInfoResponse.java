/*
 * Wraps a list reply from the room chat endpoints: a status message, a success flag and the
 * messages under the chat_responce key.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatInfoResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer rather than int, so it stays null when the key is absent, and unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * Stays null when the reply has no chat_responce key.
     */
    @SerializedName("chat_responce")
    @Expose
    private List<ChatInfo> chat_responce = null;

    /**
     * No args constructor for use in serialization
     */
    public ChatInfoResponse() {
    }

    public List<ChatInfo> getChatResponce() {
        return chat_responce;
    }

    public void setChatResponce(List<ChatInfo> chat_responce) {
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
