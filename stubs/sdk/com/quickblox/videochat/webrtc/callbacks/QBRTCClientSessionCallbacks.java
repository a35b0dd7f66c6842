// Stands in for the video SDK's com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacks: told of each
// session that another user opens with this one.
package com.quickblox.videochat.webrtc.callbacks;

import com.quickblox.videochat.webrtc.QBRTCSession;

public interface QBRTCClientSessionCallbacks {
    void onReceiveNewSession(QBRTCSession session);
}
