/*
 * Holds login's answer: a numeric status, a message, and the user's details.
 */
package com.example.diamond.models;

public class LoginResponse {
    int status;
    String msg;
    /**
     * Null when the login is refused.
     */
    private Login user_info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Login getUser_info() {
        return user_info;
    }
}
