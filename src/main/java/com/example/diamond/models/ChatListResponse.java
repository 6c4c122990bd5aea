/*
 * Carries an integer status and an array of ChatList entries; the getter returns the stored array
 * itself, so changes made through it are shared.
 */
package com.example.diamond.models;

public class ChatListResponse {
    private int status;
    private ChatList[] chat_list;

    public ChatList[] getChat_list() {
        return chat_list;
    }

    public void setChat_list(ChatList[] chat_list) {
        this.chat_list = chat_list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
