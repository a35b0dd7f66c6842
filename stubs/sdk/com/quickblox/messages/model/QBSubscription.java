// Stands in for the chat SDK's com.quickblox.messages.model.QBSubscription: a device's push subscription. The answer
// gives id, notification_channel and device; registration id and environment are only sent.
package com.quickblox.messages.model;

import com.google.gson.annotations.SerializedName;

public class QBSubscription {
    private Integer id;
    @SerializedName("notification_channel")
    private QBNotificationChannel notificationChannel;
    private QBDevice device;
    private transient String registrationID;
    private transient QBEnvironment environment;

    public QBSubscription() {
    }

    public QBSubscription(QBNotificationChannel notificationChannel) {
        this.notificationChannel = notificationChannel;
    }

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public QBNotificationChannel getNotificationChannel() { return notificationChannel; }

    public QBDevice getDevice() { return device; }

    public String getDeviceUdid() { return device == null ? null : device.udid; }

    public void setDeviceUdid(String deviceUdid) {
        if (device == null) {
            device = new QBDevice();
        }
        device.udid = deviceUdid;
    }

    public String getRegistrationID() { return registrationID; }

    public void setRegistrationID(String registrationID) { this.registrationID = registrationID; }

    public QBEnvironment getEnvironment() { return environment; }

    public void setEnvironment(QBEnvironment environment) { this.environment = environment; }
}
