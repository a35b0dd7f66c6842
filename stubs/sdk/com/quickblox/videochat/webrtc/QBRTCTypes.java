// Stands in for the video SDK's com.quickblox.videochat.webrtc.QBRTCTypes: the conference type (video or audio call).
package com.quickblox.videochat.webrtc;

public final class QBRTCTypes {
    private QBRTCTypes() {
    }

    public enum QBConferenceType {
        QB_CONFERENCE_TYPE_VIDEO,
        QB_CONFERENCE_TYPE_AUDIO
    }
}
