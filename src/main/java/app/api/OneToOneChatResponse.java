/*
 * Reply of CHATADD_RES_CALL, carrying a status message, a success flag and one ChatUser.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OneToOneChatResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * Here the chat_responce key holds a single object, unlike the list under the same key in
     * ChatUserResponse. A JSON array at this key makes Gson fail the parse.
     */
    @SerializedName("chat_responce")
    @Expose
    private ChatUser chat_responce;

    /**
     * No args constructor for use in serialization
     */
    public OneToOneChatResponse() {
    }

    /**
     * The accessors are named getResponse and setResponse although the key is chat_responce.
     */
    public ChatUser getResponse() {
        return chat_responce;
    }

    public void setResponse(ChatUser chat_responce) {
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
