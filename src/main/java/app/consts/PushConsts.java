/*
 * Holds the form parameter names sent with a push subscription request; the private constructor
 * means the class is never instantiated.
 */
package app.consts;

/**
 * Parameter names of the push subscription request.
 */
public final class PushConsts {
    public static final String REGISTRATION_ID = "push_token[client_identification_sequence]";
    public static final String DEVICE_UDID = "device[udid]";
    public static final String PLATFORM = "device[platform]";
    public static final String ENVIRONMENT = "push_token[environment]";

    private PushConsts() {
    }
}
