// Stands in for the chat SDK's com.quickblox.messages.model.QBEvent: a push event, its receivers and its message,
// which each push service takes in its own form (all base64 of the UTF-8 text).
package com.quickblox.messages.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quickblox.core.helper.StringifyArrayList;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class QBEvent {
    private Integer id;
    @SerializedName("notification_type")
    private QBNotificationType notificationType;
    private QBEnvironment environment;
    @SerializedName("push_type")
    private QBPushType pushType;
    private String message;
    private Boolean active;
    private Long date;
    @SerializedName("end_date")
    private Long endDate;
    private Integer period;
    private String name;
    @SerializedName("event_type")
    private QBEventType type;
    private transient StringifyArrayList<Integer> userIds = new StringifyArrayList<>();
    private transient StringifyArrayList<String> userTagsAll = new StringifyArrayList<>();
    private transient StringifyArrayList<String> userTagsAny = new StringifyArrayList<>();
    private transient StringifyArrayList<String> userTagsExclude = new StringifyArrayList<>();

    public Integer getId() { return id; }

    public QBNotificationType getNotificationType() { return notificationType; }

    public void setNotificationType(QBNotificationType notificationType) { this.notificationType = notificationType; }

    public QBEnvironment getEnvironment() { return environment; }

    public void setEnvironment(QBEnvironment environment) { this.environment = environment; }

    public QBPushType getPushType() { return pushType; }

    public void setPushType(QBPushType pushType) { this.pushType = pushType; }

    public void setMessage(String message) { this.message = message; }

    /** The message in base64, as sent when no push type is set. */
    public String getMessageEncoded() { return encode(message); }

    /** The message as the GCM service takes it: "data.message=" and the base64 text. */
    public String getGSMMessage() { return message == null ? null : "data.message=" + encode(message); }

    /** The message as the APNS service takes it: "payload=" and the base64 of {"aps":{"alert":text}}. */
    public String getAPNSMessage() {
        if (message == null) {
            return null;
        }
        JsonObject aps = new JsonObject();
        aps.addProperty("alert", message);
        JsonObject payload = new JsonObject();
        payload.add("aps", aps);
        return "payload=" + encode(payload.toString());
    }

    public Boolean isActive() { return active; }

    public Long getDate() { return date; }

    public Long getEndDate() { return endDate; }

    public Integer getPeriod() { return period; }

    public String getName() { return name; }

    public QBEventType getType() { return type; }

    public StringifyArrayList<Integer> getUserIds() { return userIds; }

    public StringifyArrayList<String> getUserTagsAll() { return userTagsAll; }

    public StringifyArrayList<String> getUserTagsAny() { return userTagsAny; }

    public StringifyArrayList<String> getUserTagsExclude() { return userTagsExclude; }

    private static String encode(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
