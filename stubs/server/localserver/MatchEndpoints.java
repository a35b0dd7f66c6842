/*
 * Stand-in for the video chat's servers: the log-in and match API (paths relative to extradata.php's base/base1,
 * which point here). login: a device and a name get a user id (the same device gets its id again); login_existing:
 * that user logs in again with its chat id. find_stranger: pairs two searching users and answers each with the
 * other's chat id, otherwise "not yet" (the user waits in the queue); leave_room takes the user out of the queue.
 * State in memory.
 */
package localserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MatchEndpoints {
    private static final Gson GSON = new Gson();
    private static final Map<String, Map<String, Object>> usersByDevice = new HashMap<>();
    private static final Map<Integer, Map<String, Object>> usersById = new HashMap<>();
    /** Users waiting for a stranger, oldest first. */
    private static final List<Integer> queue = new ArrayList<>();
    /** A matched user whose answer is still due -> the stranger it was matched with. */
    private static final Map<Integer, Integer> matched = new HashMap<>();

    private MatchEndpoints() {
    }

    static synchronized void register(LocalServer server) {
        usersByDevice.clear();
        usersById.clear();
        queue.clear();
        matched.clear();
        server.handle("/login", MatchEndpoints::login);
        server.handle("/login_existing", MatchEndpoints::loginExisting);
        server.handle("/find_stranger", MatchEndpoints::findStranger);
        server.handle("/leave_room", MatchEndpoints::leaveRoom);
    }

    private static synchronized String login(LocalServer.Request r) {
        String device = r.param("device_id"), name = r.param("name");
        if (device == null || name == null || name.isEmpty()) return fail("device_id and name are required");
        Map<String, Object> user = usersByDevice.get(device);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", usersById.size() + 1);
            usersByDevice.put(device, user);
            usersById.put((Integer) user.get("id"), user);
        }
        user.put("name", name);
        user.put("gender", r.param("gender"));
        return answer("data", Map.of("id", user.get("id")));
    }

    private static synchronized String loginExisting(LocalServer.Request r) {
        Map<String, Object> user = usersByDevice.get(String.valueOf(r.param("device_id")));
        if (user == null || r.param("chat_id") == null) return fail("unknown user");
        user.put("chat_id", r.param("chat_id"));
        if (r.param("name") != null) user.put("name", r.param("name"));
        return answer("data", Map.of("id", user.get("id")));
    }

    private static synchronized String findStranger(LocalServer.Request r) {
        Integer id = userId(r);
        if (id == null || usersById.get(id).get("chat_id") == null) return fail("unknown user");
        Integer stranger = matched.remove(id);
        if (stranger == null) {
            for (Integer waiting : queue) {
                if (!waiting.equals(id)) {
                    stranger = waiting;
                    break;
                }
            }
            if (stranger == null) {
                if (!queue.contains(id)) queue.add(id);
                return fail("not yet");
            }
            queue.remove(stranger);
            queue.remove(id);
            matched.put(stranger, id);
        }
        // Map.of throws on a null value; chat_id is set here because only users past the chat_id
        // check ever enter the queue or the matched map.
        return answer("user", Map.of("id", usersById.get(stranger).get("chat_id")));
    }

    private static synchronized String leaveRoom(LocalServer.Request r) {
        Integer id = userId(r);
        if (id == null) return fail("unknown user");
        queue.remove(id);
        matched.remove(id);
        matched.values().remove(id);
        return answer("message", "left");
    }

    private static Integer userId(LocalServer.Request r) {
        try {
            Integer id = Integer.valueOf(r.param("user_id"));
            return usersById.containsKey(id) ? id : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String answer(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put(key, value);
        return GSON.toJson(m);
    }

    private static String fail(String message) {
        return GSON.toJson(Map.of("success", false, "message", message));
    }
}
