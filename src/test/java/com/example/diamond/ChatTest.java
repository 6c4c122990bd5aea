/*
 * Robolectric tests of the chat opened from a game screen, run against a stub server that records
 * stored messages and socket traffic. setUp registers a user, saves that user as logged in, opens
 * GameWebActivity for one game and clicks chatAdmin, keeping the intent this starts. Each test
 * builds ChatActivity from that intent and reads the rows back as "sent: text" or "received:
 * text". Waits poll because HTTP and socket answers arrive on other threads.
 */
package com.example.diamond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diamond.models.Login;
import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;
import com.example.diamond.sessionManagement.SessionManagement;
import com.example.diamond.stub.DiamondServer;
import com.example.diamond.views.ChatActivity;
import com.example.diamond.views.GameWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The game URL lies under RetrofitInstance's base URL, the host the stub serves.
     */
    static final String GAME_URL = "http://chat-server.example/diamond_admin/games/roulette.php";

    DiamondServer server;
    Intent chatIntent;

    @Before
    public void setUp() throws Exception {
        server = new DiamondServer();
        server.start();
        RetrofitInstance.getRetroClient().create(ApiInterface.class)
                .getRegistrationDetail("API_KEY_PLACEHOLDER", "Asha", "9000000005", "secret").execute();
        // Saving the session directly gives ChatActivity a logged-in user without driving the
        // login form.
        new SessionManagement(RuntimeEnvironment.getApplication()).saveSession(new Login("1", "9000000005", "Asha"));

        Intent game = new Intent(RuntimeEnvironment.getApplication(), GameWebActivity.class)
                .putExtra("gameUrl", GAME_URL).putExtra("gameId", "2").putExtra("gameName", "Roulette GAMES");
        GameWebActivity gameActivity = Robolectric.buildActivity(GameWebActivity.class, game).setup().get();
        // Checks that the game screen loaded the URL from its gameUrl extra into its WebView.
        assertEquals(GAME_URL, shadowOf((WebView) gameActivity.findViewById(R.id.gameView)).getLastLoadedUrl());
        gameActivity.findViewById(R.id.chatAdmin).performClick();
        // The shadow records the intent that chatAdmin fired without starting ChatActivity, so
        // each test can build it from that intent.
        chatIntent = shadowOf(gameActivity).getNextStartedActivity();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The rows that the chat shows, each as "sent: text" or "received: text". */
    private static List<String> rows(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.messageList);
        List<String> rows = new ArrayList<>();
        // getChildCount counts the rows currently laid out, not the adapter's items, which covers
        // every row of these short chats.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView received = list.getChildAt(i).findViewById(R.id.receivedMessage);
            TextView sent = list.getChildAt(i).findViewById(R.id.sentMessage);
            // MessageAdapter makes exactly one of the two views visible per row, so the row is
            // labelled by whichever one shows.
            rows.add(received.getVisibility() == View.VISIBLE ? "received: " + received.getText() : "sent: " + sent.getText());
        }
        return rows;
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.messageBox)).setText(text);
        activity.findViewById(R.id.send).performClick();
    }

    @Test
    public void theGameScreenOpensTheChatOfItsGame() {
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("Roulette GAMES", chatIntent.getStringExtra("gameTitle"));
    }

    @Test
    public void sentMessagesReachTheServerAndTheAdminsReplyAppears() throws Exception {
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup();
        ChatActivity chat = controller.get();
        // Both the greeting row and the connection toast have to appear before anything is sent.
        Wait.until(() -> rows(chat).contains("received: Good Day! How may I assist You?")
                && "Connection established".equals(ShadowToast.getTextOfLatestToast()));
        // The chat id is read from the session once the chat exists, and it is the key under which
        // the stub stores messages.
        String chatId = String.valueOf(new SessionManagement(chat).getChatId());

        // The empty send goes first, so the counts of 1 below show it was neither stored nor sent
        // over the socket.
        send(chat, "");
        send(chat, "Is the table open?");
        Wait.until(() -> server.messages(chatId).size() == 1 && server.socketMessages.size() == 1);
        Map<String, String> stored = server.messages(chatId).get(0);
        assertEquals("Is the table open?", stored.get("message"));
        // message_by "1" is the id of the user saved in setUp.
        assertEquals("1", stored.get("message_by"));
        assertEquals("Is the table open?", server.socketMessages.get(0));
        Wait.until(() -> rows(chat).equals(List.of("received: Good Day! How may I assist You?", "sent: Is the table open?")));

        // Replies added on the server are expected to appear as received rows with no action from
        // the user.
        server.addAdminReply(chatId, "Yes, it opens at eight.");
        server.addAdminReply(chatId, "Bring your ticket.");
        Wait.until(() -> rows(chat).size() == 4);
        assertEquals(List.of("received: Yes, it opens at eight.", "received: Bring your ticket."), rows(chat).subList(2, 4));
        // Taking the activity through pause, stop and destroy is expected to close its socket; the
        // wait checks that the stub no longer holds any.
        controller.pause().stop().destroy();
        Wait.until(() -> server.sockets.isEmpty());

        // A fresh ChatActivity must rebuild all four rows from the server's stored history.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        Wait.until(() -> rows(again).size() == 4);
        assertEquals(List.of("received: Good Day! How may I assist You?", "sent: Is the table open?",
                "received: Yes, it opens at eight.", "received: Bring your ticket."), rows(again));
    }

    @Test
    public void aServerErrorIsNoCrashAndAFailedSendIsShown() throws Exception {
        // The chat_message.php request fails with 500, and the greeting must still show.
        server.failNext("chat_message.php", new MockResponse().setResponseCode(500));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        Wait.until(() -> rows(chat).contains("received: Good Day! How may I assist You?"));

        // DISCONNECT_AT_START drops the connection before any response, so the send fails at the
        // transport level.
        server.failNext("send_message.php", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        send(chat, "Anyone there?");
        Wait.until(() -> "Message not sent".equals(ShadowToast.getTextOfLatestToast()));
    }
}
