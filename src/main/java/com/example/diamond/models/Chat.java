package com.example.diamond.models;

/**
 * A chat with the admin: create_chat.php answers with its status and msg, and chat_message.php
 * carries it with its title and messages.
 */
public class Chat {
    int status;
    String msg;
    String chat_title;
    ChatMsg[] message_list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getChat_title() {
        return chat_title;
    }

    public ChatMsg[] getMessage_list() {
        return message_list;
    }
}
