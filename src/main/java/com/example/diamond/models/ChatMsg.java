/*
 * Plain holder for three message strings with getters and setters; message_datetime stays as
 * unparsed text, so any date ordering or formatting is left to the code that reads it.
 */
package com.example.diamond.models;

public class ChatMsg {
    String message;
    String message_by;
    String message_datetime;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_by() {
        return message_by;
    }

    public void setMessage_by(String message_by) {
        this.message_by = message_by;
    }

    public String getMessage_datetime() {
        return message_datetime;
    }

    public void setMessage_datetime(String message_datetime) {
        this.message_datetime = message_datetime;
    }
}
