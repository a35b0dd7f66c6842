/*
 * Gson envelope for the key_Application and stack POST replies. It holds a status code, a message,
 * a list of AppConfig under "response", and an untyped "data" value.
 */
package ads.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApiResponse implements Serializable {

    /**
     * Boxed Integer, so it is null rather than 0 when the key is absent.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("response")
    private List<AppConfig> allAppResponses = null;

    /**
     * Declared as Object, so Gson fills it with maps, lists, strings, booleans or Doubles. A JSON
     * 5 arrives as 5.0.
     */
    @Expose
    @SerializedName("data")
    private Object data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AppConfig> getResponse() {
        return allAppResponses;
    }

    public void setResponse(List<AppConfig> allAppResponse) {
        this.allAppResponses = allAppResponse;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


}
