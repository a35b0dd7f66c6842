// Stands in for the chat SDK's com.quickblox.messages.model.QBNotificationChannels: a list of notification channels.
package com.quickblox.messages.model;

import java.util.ArrayList;

public class QBNotificationChannels extends ArrayList<QBNotificationChannel> {
}
