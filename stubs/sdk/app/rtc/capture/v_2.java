// Stands in for the video SDK's call client (QBRTCClient, obfuscated name): v = getInstance, s = createNewSession-
// WithOpponents. Nothing is sent.
package app.rtc.capture;

import android.content.Context;

import com.quickblox.videochat.webrtc.QBRTCSession;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    private static v_2 instance;

    private v_2() {
    }

    public static synchronized v_2 v(Context context) {
        if (instance == null) {
            instance = new v_2();
        }
        return instance;
    }

    public QBRTCSession s(List<Integer> opponents, b0_2 conferenceType) {
        return new QBRTCSession(new ArrayList<>(opponents), conferenceType);
    }
}
