/*
 * Pairs an integer status with an array of Games items; no field is validated, so either may be
 * left at its default.
 */
package com.example.diamond.models;

public class GamesResponse{

    int status;
    private Games[] games_info;

    public Games[] getGames_info() {
        return games_info;
    }

    public void setGames_info(Games[] games_info) {
        this.games_info = games_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
