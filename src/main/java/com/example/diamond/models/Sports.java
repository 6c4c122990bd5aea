/*
 * Holds one sport's id, name, image URL and game URL, the same four fields as Games but without an
 * image binding adapter.
 */
package com.example.diamond.models;

public class Sports {
    String id;
    String name;
    String img_url;
    String game_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGame_url() {
        return game_url;
    }
}
