/*
 * The two states CallStateHelper maps a session onto: ACTIVE only for an active session, IDLE
 * otherwise.
 */
package calls;

/** Whether a call is going on. */
public enum CallState {
    IDLE, ACTIVE
}
