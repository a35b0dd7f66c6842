/*
 * Reply of ROOM_RES_CALL: only a list of Room under the responce key, with no message or success
 * flag.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomListResponse implements Serializable {

    /**
     * Null when the key is absent.
     */
    @SerializedName("responce")
    @Expose
    private List<Room> responce = null;

    /**
     * No args constructor for use in serialization
     */
    public RoomListResponse() {
    }

    public List<Room> getResponce() {
        return responce;
    }

    public void setResponce(List<Room> responce) {
        this.responce = responce;
    }

}
