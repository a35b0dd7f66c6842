// Stands in for the chat SDK's com.quickblox.messages.model.QBDevice: the device a subscription belongs to.
package com.quickblox.messages.model;

public class QBDevice {
    String udid;
    QBPlatform platform;

    public QBPlatform getPlatform() { return platform; }
}
