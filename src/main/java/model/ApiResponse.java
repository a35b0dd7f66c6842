/*
 * Has no setters, so its fields stay null unless filled by parsing. success is a boxed Boolean: a
 * missing value reads as null, not false.
 */
package model;

/** Answer of the match API: success with the matched stranger, or not (yet). */
public class ApiResponse {
    private Boolean success;
    private User user;

    public Boolean isSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }

    /** The matched stranger: its chat id. */
    public static class User {
        private String id;

        public String getId() {
            return id;
        }
    }
}
