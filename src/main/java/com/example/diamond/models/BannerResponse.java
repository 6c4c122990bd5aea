/*
 * Holds a decoded reply made of an integer status and an array of Banner entries, each read and
 * written through a getter and setter pair.
 */
package com.example.diamond.models;

public class BannerResponse {
    int status;

    private Banner[] banner_info;

    public Banner[] getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(Banner[] banner_info) {
        this.banner_info = banner_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
