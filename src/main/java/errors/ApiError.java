/*
 * Checked exception that pairs the service's HTTP status with its message; toString gives, for
 * example, "ApiError 422: " and the message, for logs.
 */
package errors;

/** A failed chat SDK request with the HTTP status code the service answered. */
public class ApiError extends Exception {
    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiError " + code + ": " + getMessage();
    }
}
