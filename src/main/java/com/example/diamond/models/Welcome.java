/*
 * Holds one welcome card: an image resource id, a title and three description lines. All five are
 * set once in the constructor and read through getters.
 */
package com.example.diamond.models;

/**
 * One welcome card: an image and a title over three description lines.
 */
public class Welcome {
    /**
     * This is a drawable resource id, not a URL; MainActivity passes the same drawable for every
     * card.
     */
    int images;
    String gameT;
    String desc;
    String desc1;
    String desc2;

    public Welcome(int images, String gameT, String desc, String desc1, String desc2) {
        this.images = images;
        this.gameT = gameT;
        this.desc = desc;
        this.desc1 = desc1;
        this.desc2 = desc2;
    }

    public int getImages() {
        return images;
    }

    public String getGameT() {
        return gameT;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }
}
