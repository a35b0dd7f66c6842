// Stands in for the video SDK's conference type (QBRTCTypes.QBConferenceType, obfuscated name): video or audio call.
package app.rtc.capture;

public enum b0_2 {
    QB_CONFERENCE_TYPE_VIDEO,
    QB_CONFERENCE_TYPE_AUDIO
}
