// Stands in for the video SDK's com.quickblox.videochat.webrtc.QBRTCSession: one call between the caller and its
// opponents, with its state. No media: starting, accepting and hanging up only move the state on.
package com.quickblox.videochat.webrtc;

import app.rtc.capture.b0_2;

import java.util.List;
import java.util.UUID;

public class QBRTCSession {
    public enum State { NEW, ACTIVE, CLOSED }

    private final String sessionId = UUID.randomUUID().toString();
    private final Integer callerId;
    private final List<Integer> opponents;
    private final b0_2 conferenceType;
    private State state = State.NEW;

    public QBRTCSession(Integer callerId, List<Integer> opponents, b0_2 conferenceType) {
        this.callerId = callerId;
        this.opponents = opponents;
        this.conferenceType = conferenceType;
    }

    public String getSessionID() { return sessionId; }

    public Integer getCallerID() { return callerId; }

    public List<Integer> getOpponents() { return opponents; }

    public b0_2 getConferenceType() { return conferenceType; }

    public synchronized State getState() { return state; }

    public synchronized void startCall() { if (state == State.NEW) state = State.ACTIVE; }

    public synchronized void acceptCall() { if (state == State.NEW) state = State.ACTIVE; }

    public synchronized void hangUp() { state = State.CLOSED; }
}
