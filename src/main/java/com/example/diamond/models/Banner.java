/*
 * Holds one banner's id, name and image URL; MainActivity adds one ImageView per banner.
 */
package com.example.diamond.models;

public class Banner {
    String id;
    String name;
    String img_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}
