/*
 * One chat room as listed by ROOM_RES_CALL: its id, name, online count and image, each parsed by
 * Gson as a string.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Room implements Serializable {

    /**
     * Each key is matched exactly against its annotation text.
     */
    @SerializedName("room_id")
    @Expose
    private String room_id;
    @SerializedName("room_name")
    @Expose
    private String room_name;
    /**
     * online_number is a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("online_number")
    @Expose
    private String online_number;
    @SerializedName("room_image")
    @Expose
    private String room_image;

    /**
     * No args constructor for use in serialization
     */
    public Room() {
    }


    public String getRoomId() {
        return room_id;
    }


    public void setRoomId(String room_id) {
        this.room_id = room_id;
    }


    public String getRoomName() {
        return room_name;
    }


    public void setRoomName(String room_name) {
        this.room_name = room_name;
    }


    public String getOnlineNumber() {
        return online_number;
    }


    public void setOnlineNumber(String online_number) {
        this.online_number = online_number;
    }


    /**
     * Accessor names mix styles: getRoom_image keeps the key's underscore while the others use
     * camel case.
     */
    public String getRoom_image() {
        return room_image;
    }


    public void setRoom_image(String room_image) {
        this.room_image = room_image;
    }

}
