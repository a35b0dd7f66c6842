/*
 * Holds a single constant, so setEndpoints and setZone can only pass PRODUCTION or null.
 */
package zone;

/** Which of the chat service's zones the endpoints belong to. */
public enum ServiceZone {
    PRODUCTION
}
