// Stands in for the video SDK's com.quickblox.videochat.webrtc.QBRTCSession: one call between the caller and its
// opponents, with its state. No media: starting, accepting and hanging up only move the state on.
package com.quickblox.videochat.webrtc;

import java.util.List;

public class QBRTCSession {
    public enum State { NEW, ACTIVE, CLOSED }

    private final List<Integer> opponents;
    private final QBRTCTypes.QBConferenceType conferenceType;
    private State state = State.NEW;

    public QBRTCSession(List<Integer> opponents, QBRTCTypes.QBConferenceType conferenceType) {
        this.opponents = opponents;
        this.conferenceType = conferenceType;
    }

    public List<Integer> getOpponents() { return opponents; }

    public QBRTCTypes.QBConferenceType getConferenceType() { return conferenceType; }

    public synchronized State getState() { return state; }

    public synchronized void startCall() { if (state == State.NEW) state = State.ACTIVE; }

    public synchronized void acceptCall() { if (state == State.NEW) state = State.ACTIVE; }

    public synchronized void hangUp() { state = State.CLOSED; }
}
