/*
 * Runs a support chat for one game. On creation it asks the server to create a chat for the game
 * title and user, then fetches the user's chat list to learn the chat id. Once an id is known,
 * chatMsgs fetches that chat's messages and chatRefresh repeats the fetch every two seconds,
 * adding new messages from sender "2". loadMsg separately replays the history of every chat whose
 * title matches the game. Outgoing text goes to both the sendMessage call and the web socket, and
 * it is shown locally at once.
 */
package com.example.diamond.views;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diamond.adapters.MessageAdapter;
import com.example.diamond.databinding.ActivityChatBinding;
import com.example.diamond.models.Chat;
import com.example.diamond.models.ChatList;
import com.example.diamond.models.ChatListResponse;
import com.example.diamond.models.ChatMsg;
import com.example.diamond.models.ChatMsgResponse;
import com.example.diamond.models.SendMessage;
import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;
import com.example.diamond.sessionManagement.SessionManagement;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends AppCompatActivity {

    ActivityChatBinding mBinding;
    ApiInterface apiInterface;
    public ChatActivity activity;
    /**
     * User id read from the saved session in onCreate; it is null if no user was ever saved.
     */
    private String uId;
    private WebSocket webSocket;
    private MessageAdapter messageAdapter;
    /**
     * Shared by prvMsg callbacks: false for messages by sender "1", true for any other sender.
     */
    private boolean type;
    private static String chatIdprv;
    private static String chatTitle;
    /**
     * Number of messages in the current chat that chatMsgs has already examined; only entries at
     * or past this index count as new.
     */
    private int msgLen = 0;
    private Handler mRepeatHandler;
    /**
     * Delay in milliseconds between message polls.
     */
    private static final int UPDATE_INTERVAL = 2000;
    private Runnable mRepeatRunnable;
    /**
     * Raised from 0 to 1 after the fallback greeting, so the greeting appears at most once per
     * activity instance.
     */
    private int greet = 0;
    /**
     * Static, so it keeps the last chat id a chat-list response set, even after the activity is
     * destroyed.
     */
    private static String chatId;
    private static String gameTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The key matches the extra GameWebActivity puts. The title names the chat to create and
        // filters the history in prvMsg.
        gameTitle = getIntent().getStringExtra("gameTitle");
        SessionManagement sessionManagement = new SessionManagement(getApplicationContext());
        uId = sessionManagement.getUser().getId();


        apiInterface = RetrofitInstance.getRetroClient().create(ApiInterface.class);
        messageAdapter = new MessageAdapter();
        mBinding.messageList.setAdapter(messageAdapter);
        // Both calls only enqueue requests, so onCreate returns before any chat id or history is
        // known.
        instantiateWebSocket(gameTitle, uId);
        loadMsg();
        mBinding.send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String message = mBinding.messageBox.getText().toString();
                // Blank input is ignored: nothing is sent or shown.
                if (!message.isEmpty()) {
                    // chatId holds whatever a chat-list response last stored, and it is still null
                    // until the first response in this process.
                    Call<SendMessage> sendMessage = apiInterface.sendMessage("API_KEY_PLACEHOLDER",uId,chatId,message);
                    sendMessage.enqueue(new Callback<SendMessage>() {
                        @Override
                        public void onResponse(Call<SendMessage> call, Response<SendMessage> response) {
                            SendMessage sendmsg = response.body();
                            if (sendmsg == null) {
                                // A missing body, as after a non-2xx status, shows the same toast
                                // as a network failure.
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            Log.d("succ",sendmsg.getMsg());

                        }

                        @Override
                        public void onFailure(Call<SendMessage> call, Throwable t) {
                            Toast.makeText(ChatActivity.this, "Message not sent", Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.d("chatid",chatId+"mm");
                    // send only enqueues the frame and returns at once.
                    webSocket.send(message);
                    mBinding.messageBox.setText("");
                    // The text appears right away as a user bubble (byServer false). chatMsgs adds
                    // only sender-"2" entries, so it never adds this message again.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("message", message);
                        jsonObject.put("byServer", false);
                        messageAdapter.addItem(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Replays stored history by fetching all of the user's chats and calling prvMsg for each one
     * from last to first. Each prvMsg answer arrives on its own, so what is shown follows arrival
     * order, not loop order.
     */
    private void loadMsg() {
        Log.d("start", uId + "uid" + chatTitle);

        Call<ChatListResponse> chatListst = apiInterface.chatList("API_KEY_PLACEHOLDER", uId);
        chatListst.enqueue(new Callback<ChatListResponse>() {
            @Override
            public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                ChatListResponse chatListprv = response.body();
                // An empty body or any status other than 200 leaves the history blank, with no
                // message to the user.
                if (chatListprv != null && chatListprv.getStatus() == 200) {
                    List<ChatList> chatListprvs = new ArrayList<>(Arrays.asList(chatListprv.getChat_list()));
                    for (int i = chatListprvs.size()-1; i >= 0; i--) {
                        // These static fields are overwritten on every pass, but prvMsg gets the
                        // values as arguments, so each call keeps its own id and title.
                        chatIdprv = chatListprvs.get(i).getId();
                        chatTitle = chatListprvs.get(i).getChat_title();
                        prvMsg(chatIdprv,chatTitle);
                        Log.d("start", uId + "uid" + chatTitle);
                    }
                }

            }

            @Override
            public void onFailure(Call<ChatListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Enqueues createChat, the chat-list requests and the socket connection one after another
     * without waiting for any answer, so the chat-list requests can reach the server before
     * createChat does.
     */
    private void instantiateWebSocket(String gameT, String uId) {
        Log.d("iddd",uId+gameT);
        Call<Chat> createChat = apiInterface.createChat("API_KEY_PLACEHOLDER",gameT,uId);
        createChat.enqueue(new Callback<Chat>() {
            @Override
            public void onResponse(Call<Chat> call, Response<Chat> response) {
                Chat chat = response.body();
                Log.d("chat", chat != null ? chat.getMsg() : "HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<Chat> call, Throwable t) {

            }
        });

        // With i running from 0 to 6, seven identical requests go out at once, and each response
        // that qualifies repeats the steps below.
        for (int i = 0; i <= 6; i++) {
            Call<ChatListResponse> chatList = apiInterface.chatList("API_KEY_PLACEHOLDER", uId);
            chatList.enqueue(new Callback<ChatListResponse>() {
                @Override
                public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                    if (response.isSuccessful()) {
                        // The length check makes sure entry 0 exists before it is read.
                        if (response.body().getStatus() == 200 && response.body().getChat_list().length > 0) {
                            ChatListResponse chatList = response.body();
                            List<ChatList> chatLists = new ArrayList<>(Arrays.asList(chatList.getChat_list()));
                            Log.d("mid", chatLists.get(0).getId() + "kk"+chatLists.size() + chatList);
                            Log.d("cid1", chatLists.get(0).getId() + "kk"+chatLists.size());
                            // Entry 0 is taken as the current chat. It is also saved to
                            // preferences, where parseInt needs a decimal id.
                            chatId = chatLists.get(0).getId();
                            SessionManagement sessionManagement = new SessionManagement(ChatActivity.this);
                            sessionManagement.saveChatId(Integer.parseInt(chatId));
                            chatMsgs(chatId);
                            chatRefresh(chatId);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChatListResponse> call, Throwable t) {

                }
            });
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://chat-server.example/diamond_admin/views/chat.php")
                .build();
        SocketListener socketListener = new SocketListener(ChatActivity.this);
        // newWebSocket connects in the background and reports to socketListener. The send button
        // and onDestroy use the reference kept here.
        webSocket = client.newWebSocket(request, socketListener);
    }

    /**
     * new Handler() binds to the calling thread's Looper, which is the main thread for a Retrofit
     * callback on Android. The runnable reposts itself after each run, so polling goes on until
     * onDestroy removes it from mRepeatHandler.
     */
    private void chatRefresh(String chatId) {
        mRepeatHandler = new Handler();
        // Polls the message list and reschedules itself every UPDATE_INTERVAL ms
        mRepeatRunnable = new Runnable() {
            @Override
            public void run() {
                // chatId here is the method parameter, not the static field, so later changes to
                // the field do not redirect this poller.
                chatMsgs(chatId);
                    Log.d("cid3", chatId);
                    mRepeatHandler.postDelayed(mRepeatRunnable, UPDATE_INTERVAL);
            }
        };
        mRepeatHandler.postDelayed(mRepeatRunnable, UPDATE_INTERVAL);
    }

    /**
     * Fetches the full message list of chat chatid1 and adds only the part past msgLen. If status
     * is not 200 or msg is not "Ok", it shows the one-time greeting instead.
     */
    private void chatMsgs(String chatid1) {
        Log.d("cid3", chatid1);
        Call<ChatMsgResponse> chatmsg = apiInterface.chatMsgList("API_KEY_PLACEHOLDER", uId, chatid1);
        chatmsg.enqueue(new Callback<ChatMsgResponse>() {

            @Override
            public void onResponse(Call<ChatMsgResponse> call, Response<ChatMsgResponse> response) {

                ChatMsgResponse chatmessages = response.body();
                // A missing body is dropped without notice, and the next poll tries again.
                if (chatmessages == null) {
                    return;
                }
                Log.d("abc11", chatmessages.getChat() + "kk" + chatmessages.getStatus() + chatId);
                if (chatmessages.getStatus() == 200 && chatmessages.getMsg().equals("Ok")) {
                    Log.d("lst", chatmessages.getChat().getMessage_list().toString() + "ll");
                    List<ChatMsg> chatMsgs = new ArrayList<>(Arrays.asList(chatmessages.getChat().getMessage_list()));
                    Log.d("abc1", chatmessages.getChat().toString() + "kk" + chatmessages.getStatus() + chatId);
                    if (chatMsgs.size()>0) {
                        String msg_by = chatMsgs.get(chatMsgs.size() - 1).getMessage_by();
                        Log.d("abc3", msg_by+chatMsgs.size() + msgLen);
                        // Every message since the last poll is looked at: the admin may have sent several.
                        if (chatMsgs.size() > msgLen) {
                            try {
                                Log.d("abc2", chatId + chatMsgs.get(chatMsgs.size() - 1).getMessage() + chatMsgs.get(chatMsgs.size() - 1).getMessage_by());
                                // For example, with msgLen 3 and 5 messages, indices 3 and 4 are
                                // checked, those by "2" are shown, and msgLen becomes 5. A list no
                                // longer than msgLen adds nothing.
                                for (int k = msgLen; k < chatMsgs.size(); k++) {
                                    if (chatMsgs.get(k).getMessage_by().equals("2")) {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("message", chatMsgs.get(k).getMessage());
                                        jsonObject.put("byServer", true);
                                        messageAdapter.addItem(jsonObject);
                                    }
                                }
                                // msgLen also moves past sender-"1" entries, so they are never
                                // checked again. If a JSONException is thrown, msgLen stays where
                                // it was and the same range is checked on the next poll.
                                msgLen = chatMsgs.size();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // greet only ever goes from 0 to 1, so this greeting shows once, however many
                    // polls fail the status check.
                    if (greet < 1) {
                        String rcvmsg = "Good Day! How may I assist You?";

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("message", rcvmsg);
                            jsonObject.put("byServer", true);
                            messageAdapter.addItem(jsonObject);
                            greet = greet + 1;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatMsgResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Removes the pending poll so the handler stops rescheduling it, then closes the socket with
     * 1000, the WebSocket protocol's normal-closure code.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRepeatHandler != null) {
            mRepeatHandler.removeCallbacks(mRepeatRunnable);
        }
        webSocket.close(1000, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * OkHttp delivers these events off the main thread, so the stored activity is used to post UI
     * work back with runOnUiThread.
     */
    public class SocketListener extends WebSocketListener {
        public ChatActivity activity;
        public SocketListener(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
            super.onOpen(webSocket, response);
            // Toasts must be shown from the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Connection established", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
            super.onFailure(webSocket, t, response);
        }
    }

    /**
     * Loads one chat's messages and adds all of them when the chat title equals gameTitle. Sender
     * "1" becomes a user bubble (byServer false), and any other sender becomes a server bubble.
     */
    private void prvMsg(String chid,String chatTl) {
        Log.d("start1", uId + "start"+chid+chatTl);

        Call<ChatMsgResponse> chatmsg = apiInterface.chatMsgList("API_KEY_PLACEHOLDER", uId, chid);
        chatmsg.enqueue(new Callback<ChatMsgResponse>() {

            @Override
            public void onResponse(Call<ChatMsgResponse> call, Response<ChatMsgResponse> response) {

                ChatMsgResponse chatmessages = response.body();
                // A missing body or a status other than 200 adds nothing.
                if (chatmessages != null && chatmessages.getStatus() == 200) {
                    List<ChatMsg> chatMsgs = new ArrayList<>(Arrays.asList(chatmessages.getChat().getMessage_list()));

                    for (int j = 0; j < chatMsgs.size(); j++) {
                        // The title test does not depend on j, so a chat adds either every message
                        // or none.
                        if (chatmessages.getChat().getChat_title().equals(gameTitle)) {
                            JSONObject jsonObject = new JSONObject();
                            if (chatMsgs.get(j).getMessage_by().equals("1")) {
                                type=false;
                            } else {
                                type=true;
                            }
                            try {
                                jsonObject.put("message", chatMsgs.get(j).getMessage());
                                jsonObject.put("byServer", type);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            messageAdapter.addItem(jsonObject);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatMsgResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Builds a URL query string with "?" before the first pair, "&" between pairs, and keys and
     * values URL-encoded as UTF-8. For example, {"a"="b c"} gives "?a=b+c" and an empty map gives
     * "". Pair order follows HashMap iteration, which is unspecified.
     */
    private String getDataString(HashMap<String, String> params) {
        StringBuilder result = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isFirst) {
                isFirst = false;
                result.append("?");
            } else
                result.append("&");

            try {
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }
}
