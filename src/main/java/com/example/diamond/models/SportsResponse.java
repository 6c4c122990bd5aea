/*
 * Groups an integer status with an array of Sports items, exposed unchanged through plain getters
 * and setters with no copying or checks.
 */
package com.example.diamond.models;

public class SportsResponse {

    int status;
    private Sports[] sports_info;

    public Sports[] getSports_info() {
        return sports_info;
    }

    public void setSports_info(Sports[] sports_info) {
        this.sports_info = sports_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
