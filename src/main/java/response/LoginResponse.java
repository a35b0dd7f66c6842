/*
 * Parsed holder. A missing data block leaves getData null, a missing id reads as 0, and a missing
 * success reads as false.
 */
package response;

/** Answer of the log-in API: success and the user's record (its server id). */
public class LoginResponse {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id;

        public int getId() {
            return id;
        }
    }
}
