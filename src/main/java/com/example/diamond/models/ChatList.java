/*
 * Holds a chat's id and title as strings, read through plain getters.
 */
package com.example.diamond.models;

/**
 * One entry of chat_list.php.
 */
public class ChatList {
    String id;
    String chat_title;

    public String getId() {
        return id;
    }

    public String getChat_title() {
        return chat_title;
    }
}
