/*
 * Holds a status code and a message, read back through getters, with no setters.
 */
package com.example.diamond.models;

/**
 * The answer of send_message.php.
 */
public class SendMessage {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
