package com.example.diamond.models;

/**
 * The user_info of login.php, and the user that SessionManagement saves.
 */
public class Login {
    String id;
    String mobile;
    String username;

    public Login(String id, String mobile, String username) {
        this.id = id;
        this.mobile = mobile;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }
}
