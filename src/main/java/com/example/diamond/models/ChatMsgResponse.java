package com.example.diamond.models;

/**
 * The answer of chat_message.php; msg is "Ok" when the chat has messages.
 */
public class ChatMsgResponse {
    int status;
    String msg;
    Chat chat;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Chat getChat() {
        return chat;
    }
}
