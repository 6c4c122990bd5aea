/*
 * RegisterFragment shows msg and returns to login only when status is 200.
 */
package com.example.diamond.models;

public class RegistrationResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
