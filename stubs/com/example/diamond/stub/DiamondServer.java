/*
 * Answers the app's HTTP calls from memory. start() hands this dispatcher to a MockWebServer and
 * sets the JVM's http.proxyHost and http.proxyPort to it, so plain-HTTP requests are routed here
 * as through a proxy; stop() closes open websockets, clears those properties and shuts the server
 * down. dispatch() reads the path from the request line and returns 404 unless it lies under
 * /diamond_admin/ and ends in .php. Otherwise it returns any answer queued by failNext first,
 * upgrades views/chat.php to a websocket, or parses the form body and sends JSON with a status and
 * msg; a missing or empty token gives 401 before the page is looked at. Users, chats and messages
 * are kept in maps and lists that are read and changed inside synchronized methods, and ids are
 * the list size plus one. chat_list.php lists a user's chats newest first, and messages from
 * addAdminReply carry message_by "2" where those from send_message.php carry "1".
 */
package com.example.diamond.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's PHP server (http://chat-server.example/diamond_admin/), which can't be
 * had: an okhttp3 MockWebServer whose Dispatcher keeps users, chats and messages in memory and
 * serves the banners, games and sports of stubs/catalog.json. The app's host names stay; start()
 * points the JVM's HTTP proxy (the device's proxy setting under Robolectric) at this server. The
 * admin's side is not rebuilt: addAdminReply stands for the admin answering a chat.
 */
public class DiamondServer extends Dispatcher {

    private static final String ROOT = "/diamond_admin/";

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, Object> catalog;
    private final Map<String, Map<String, String>> usersByMobile = new LinkedHashMap<>();
    private final List<Map<String, Object>> chats = new ArrayList<>();
    private final Map<String, MockResponse> failures = new ConcurrentHashMap<>();
    /** The open websockets of views/chat.php. */
    public final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    /** Every text that reached the websocket views/chat.php. */
    public final List<String> socketMessages = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public DiamondServer() throws IOException {
        catalog = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs", "catalog.json")),
                StandardCharsets.UTF_8), Map.class);
    }

    public void start() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    public void stop() throws IOException {
        // MockWebServer waits for open websockets, so they are closed first.
        for (WebSocket socket : sockets) {
            socket.close(1001, "server shutdown");
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** The admin answers in a chat: the message is stored with message_by "2". */
    public synchronized void addAdminReply(String chatId, String message) {
        addMessage(chat(chatId), message, "2");
    }

    /** The messages of a chat, oldest first, as chat_message.php lists them. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, String>> messages(String chatId) {
        return new ArrayList<>((List<Map<String, String>>) chat(chatId).get("message_list"));
    }

    /** The next request for page, such as "login.php", gets this answer: a server error or a dropped connection. */
    public void failNext(String page, MockResponse answer) {
        failures.put(page, answer);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Through the proxy the request line carries the whole URL.
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.parse(target);
        String path = url != null ? url.encodedPath() : target;
        if (!path.startsWith(ROOT) || !path.endsWith(".php")) {
            return new MockResponse().setResponseCode(404);
        }
        String page = path.substring(ROOT.length());
        MockResponse failure = failures.remove(page);
        if (failure != null) {
            return failure;
        }
        if (page.equals("views/chat.php")) {
            return new MockResponse().withWebSocketUpgrade(new ChatSocket());
        }
        Map<String, String> form = form(request.getBody().readUtf8());
        Map<String, Object> answer;
        if (form.get("token").isEmpty()) {
            answer = answer(401, "Invalid token");
        } else {
            answer = answer(page, form);
        }
        if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
    }

    private synchronized Map<String, Object> answer(String page, Map<String, String> form) {
        switch (page) {
            case "registration.php":
                return register(form.get("username"), form.get("mobile"), form.get("password"));
            case "login.php":
                return login(form.get("mobile"), form.get("password"));
            case "banner.php":
                return list("banner_info");
            case "sports.php":
                return list("sports_info");
            case "games.php":
                return list("games_info");
            case "create_chat.php":
                return createChat(form.get("user_id"), form.get("chat_title"));
            case "chat_list.php":
                return chatList(form.get("user_id"));
            case "chat_message.php":
                return chatMessages(form.get("user_id"), form.get("chat_id"));
            case "send_message.php":
                return sendMessage(form.get("user_id"), form.get("chat_id"), form.get("message"));
            default:
                return null;
        }
    }

    private Map<String, Object> register(String username, String mobile, String password) {
        if (username.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return answer(400, "Name, mobile and password are required");
        }
        if (usersByMobile.containsKey(mobile)) {
            return answer(409, "This mobile number is already registered");
        }
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(usersByMobile.size() + 1));
        user.put("mobile", mobile);
        user.put("username", username);
        user.put("password", password);
        usersByMobile.put(mobile, user);
        return answer(200, "Registration successful");
    }

    private Map<String, Object> login(String mobile, String password) {
        Map<String, String> user = usersByMobile.get(mobile);
        if (user == null || !user.get("password").equals(password)) {
            return answer(401, "Invalid mobile number or password");
        }
        Map<String, Object> answer = answer(200, "Login successful");
        Map<String, String> userInfo = new LinkedHashMap<>(user);
        userInfo.remove("password");
        answer.put("user_info", userInfo);
        return answer;
    }

    private Map<String, Object> list(String key) {
        Map<String, Object> answer = answer(200, "Ok");
        answer.put(key, catalog.get(key));
        return answer;
    }

    private Map<String, Object> createChat(String userId, String title) {
        if (!isUser(userId) || title.isEmpty()) {
            return answer(400, "Unknown user or empty chat title");
        }
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("id", String.valueOf(chats.size() + 1));
        chat.put("user_id", userId);
        chat.put("chat_title", title);
        chat.put("message_list", new ArrayList<Map<String, String>>());
        chats.add(chat);
        return answer(200, "Chat created");
    }

    private Map<String, Object> chatList(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = chats.size() - 1; i >= 0; i--) {
            Map<String, Object> chat = chats.get(i);
            if (chat.get("user_id").equals(userId)) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", chat.get("id"));
                entry.put("chat_title", chat.get("chat_title"));
                list.add(entry);
            }
        }
        if (list.isEmpty()) {
            return answer(404, "No chats found");
        }
        Map<String, Object> answer = answer(200, "Ok");
        answer.put("chat_list", list);
        return answer;
    }

    private Map<String, Object> chatMessages(String userId, String chatId) {
        Map<String, Object> chat = usersChat(userId, chatId);
        if (chat == null) {
            return answer(404, "Chat not found");
        }
        List<?> messages = (List<?>) chat.get("message_list");
        if (messages.isEmpty()) {
            return answer(404, "No messages yet");
        }
        Map<String, Object> answer = answer(200, "Ok");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("chat_title", chat.get("chat_title"));
        body.put("message_list", new ArrayList<>(messages));
        answer.put("chat", body);
        return answer;
    }

    private Map<String, Object> sendMessage(String userId, String chatId, String message) {
        Map<String, Object> chat = usersChat(userId, chatId);
        if (chat == null || message.isEmpty()) {
            return answer(400, "Unknown chat or empty message");
        }
        addMessage(chat, message, "1");
        return answer(200, "Message sent");
    }

    private boolean isUser(String userId) {
        for (Map<String, String> user : usersByMobile.values()) {
            if (user.get("id").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> chat(String chatId) {
        for (Map<String, Object> chat : chats) {
            if (chat.get("id").equals(chatId)) {
                return chat;
            }
        }
        throw new IllegalArgumentException("No chat " + chatId);
    }

    private Map<String, Object> usersChat(String userId, String chatId) {
        for (Map<String, Object> chat : chats) {
            if (chat.get("id").equals(chatId) && chat.get("user_id").equals(userId)) {
                return chat;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void addMessage(Map<String, Object> chat, String message, String by) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("message", message);
        entry.put("message_by", by);
        entry.put("message_datetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        ((List<Map<String, String>>) chat.get("message_list")).add(entry);
    }

    private static Map<String, Object> answer(int status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /** The posted form; a field that was not sent reads as empty. */
    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** views/chat.php: keeps each text that it receives. */
    private class ChatSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socketMessages.add(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            sockets.remove(webSocket);
        }
    }
}
