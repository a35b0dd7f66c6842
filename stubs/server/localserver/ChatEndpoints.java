// Stand-in for the text chat's server: the nine endpoints of app.api.ApiService, served by LocalServer.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The text chat's API (app.api.ApiService): users sign up with a name and a picture, rooms are the
 * server's configured list, messages are kept with ids rising across the whole server. Texts and
 * names are stored as the app sends them (already escaped) and answered the same way. A request
 * naming an unknown user or room answers success 0 with a message and no list (but the user list,
 * which random_Onechat reads unchecked, comes empty); a list that comes out empty answers success 0
 * with a message and the empty list.
 */
final class ChatEndpoints {
    /** The configured rooms: id, name, online number. */
    static final String[][] ROOMS = {{"1", "Friends", "25"}, {"2", "Music", "18"}, {"3", "Movies", "12"}, {"4", "Sports", "9"}};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Long> lastSeen = new LinkedHashMap<>();
    private final List<Map<String, String>> roomMessages = new ArrayList<>();
    private final List<Map<String, String>> pairMessages = new ArrayList<>();
    private int nextUserId = 1, nextChatId = 1;

    private ChatEndpoints() {
    }

    /** Each server gets its own, empty chat state. */
    static void register(LocalServer server) {
        ChatEndpoints c = new ChatEndpoints();
        server.handle("/user_login.php", c::login);
        server.handle("/room_display.php", r -> json("responce", rooms()));
        server.handle("/chat_add.php", c::roomHistory);
        server.handle("/chat_insert.php", c::roomInsert);
        server.handle("/display_record.php", c::roomAfter);
        server.handle("/onetoone_display_list.php", c::otherUsers);
        server.handle("/onetoone_firsttime_load.php", c::pairHistory);
        server.handle("/onetoone_chat_add.php", c::pairInsert);
        server.handle("/onetoone_chat_display.php", c::pairAfter);
    }

    private synchronized String login(LocalServer.Request r) {
        String name = r.param("user_name");
        byte[] picture = r.files.get("user_profile");
        if (name == null || name.isEmpty()) return fail("user name is required");
        if (picture == null || picture.length == 0) return fail("profile picture is required");
        String id = String.valueOf(nextUserId++);
        Map<String, String> user = new LinkedHashMap<>();
        user.put("user_id", id);
        user.put("user_name", name);
        // The picture comes back inline, so any image loader can show it without another request.
        user.put("user_profile", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(picture));
        users.put(id, user);
        seen(id);
        Map<String, String> response = new LinkedHashMap<>();
        response.put("user_id", id);
        response.put("user_name", name);
        response.put("User_Profile", user.get("user_profile"));
        return ok("login successfully", "response", response);
    }

    private static List<Map<String, String>> rooms() {
        List<Map<String, String>> rooms = new ArrayList<>();
        for (String[] room : ROOMS) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("room_id", room[0]);
            m.put("room_name", room[1]);
            m.put("online_number", room[2]);
            m.put("room_image", "");
            rooms.add(m);
        }
        return rooms;
    }

    private static boolean roomExists(String roomId) {
        for (String[] room : ROOMS) if (room[0].equals(roomId)) return true;
        return false;
    }

    /** chat_add.php: the room's messages, the last "limit" of them when limit is a number. */
    private synchronized String roomHistory(LocalServer.Request r) {
        String roomId = r.param("room_id");
        if (!roomExists(roomId)) return fail("room not found");
        seen(r.param("user_id"));
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : roomMessages) if (m.get("room_id").equals(roomId)) list.add(m);
        String limit = r.param("limit");
        if (limit != null && limit.matches("\\d+") && list.size() > Integer.parseInt(limit)) {
            // subList gives a view over the fresh copy, keeping the last limit messages; for
            // example, 7 messages with limit 3 leave messages 5 to 7.
            list = list.subList(list.size() - Integer.parseInt(limit), list.size());
        }
        return list(list, "chat_responce", "no messages in this room yet");
    }

    private synchronized String roomInsert(LocalServer.Request r) {
        Map<String, String> user = users.get(r.param("user_id"));
        String roomId = r.param("room_id");
        if (user == null) return fail("user not found");
        if (!roomExists(roomId)) return fail("room not found");
        seen(user.get("user_id"));
        Map<String, String> m = new LinkedHashMap<>();
        m.put("chat_id", String.valueOf(nextChatId++));
        m.put("room_id", roomId);
        m.put("user_id", user.get("user_id"));
        m.put("chat_name", r.param("chat_name"));
        m.put("user_name", user.get("user_name"));
        m.put("user_profile", user.get("user_profile"));
        roomMessages.add(m);
        return ok("message sent", "response", m);
    }

    /** display_record.php: the room's messages after chat_id (all of them without one). */
    private synchronized String roomAfter(LocalServer.Request r) {
        String roomId = r.param("room_id");
        if (!roomExists(roomId)) return fail("room not found");
        int after = number(r.param("chat_id"));
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : roomMessages) {
            if (m.get("room_id").equals(roomId) && Integer.parseInt(m.get("chat_id")) > after) list.add(m);
        }
        return list(list, "chat_responce", "no new messages");
    }

    private synchronized String otherUsers(LocalServer.Request r) {
        String userId = r.param("user_id");
        if (!users.containsKey(userId)) return list(new ArrayList<>(), "userdisplay", "user not found");
        seen(userId);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> u : users.values()) if (!u.get("user_id").equals(userId)) list.add(u);
        return list(list, "userdisplay", "no other users yet");
    }

    /** onetoone_firsttime_load.php: the pair's messages both ways, with the other user's last seen. */
    private synchronized String pairHistory(LocalServer.Request r) {
        String userId = r.param("user_id"), other = r.param("chat_user_id");
        if (!users.containsKey(userId) || !users.containsKey(other)) return fail("user not found");
        seen(userId);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : pairMessages) if (between(m, userId, other) || between(m, other, userId)) list.add(m);
        Map<String, Object> answer = listAnswer(list, "chat_responce", "no messages yet");
        // SimpleDateFormat uses the JVM's default locale for the month name and its default time
        // zone for the hour.
        answer.put("lastseen", "last seen " + new SimpleDateFormat("dd MMM HH:mm").format(new Date(lastSeen.get(other))));
        return GSON.toJson(answer);
    }

    private synchronized String pairInsert(LocalServer.Request r) {
        Map<String, String> user = users.get(r.param("user_id"));
        String other = r.param("chat_user_id");
        if (user == null || !users.containsKey(other)) return fail("user not found");
        seen(user.get("user_id"));
        Map<String, String> m = new LinkedHashMap<>();
        m.put("onchatid", String.valueOf(nextChatId++));
        m.put("userid", user.get("user_id"));
        m.put("chatuserid", other);
        m.put("chat_name", r.param("chat_name"));
        m.put("user_name", user.get("user_name"));
        m.put("user_profile", user.get("user_profile"));
        pairMessages.add(m);
        return ok("message sent", "chat_responce", m);
    }

    /** onetoone_chat_display.php: the other user's messages to this one after on_chat_id. */
    private synchronized String pairAfter(LocalServer.Request r) {
        String userId = r.param("user_id"), other = r.param("chat_user_id");
        if (!users.containsKey(userId) || !users.containsKey(other)) return fail("user not found");
        seen(userId);
        int after = number(r.param("on_chat_id"));
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : pairMessages) {
            if (between(m, other, userId) && Integer.parseInt(m.get("onchatid")) > after) list.add(m);
        }
        return list(list, "chat_responce", "no new messages");
    }

    private static boolean between(Map<String, String> m, String from, String to) {
        return m.get("userid").equals(from) && m.get("chatuserid").equals(to);
    }

    private void seen(String userId) {
        if (users.containsKey(userId)) lastSeen.put(userId, System.currentTimeMillis());
    }

    private static int number(String s) {
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private static String json(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return GSON.toJson(m);
    }

    private static String ok(String message, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", 1);
        m.put("message", message);
        m.put(key, value);
        return GSON.toJson(m);
    }

    private static String fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", 0);
        m.put("message", message);
        return GSON.toJson(m);
    }

    private static String list(List<Map<String, String>> list, String key, String emptyMessage) {
        return GSON.toJson(listAnswer(list, key, emptyMessage));
    }

    private static Map<String, Object> listAnswer(List<Map<String, String>> list, String key, String emptyMessage) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", list.isEmpty() ? 0 : 1);
        m.put("message", list.isEmpty() ? emptyMessage : "data found");
        m.put(key, list);
        return m;
    }
}
