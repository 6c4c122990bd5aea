/*
 * Holds one game's id, name, image URL and game URL. Also supplies the gameImg binding adapter,
 * which loads an image URL into an ImageView.
 */
package com.example.diamond.models;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.example.diamond.R;

public class Games {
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

    /**
     * Binding adapter of singlegame's image: the game_img placeholder shows until the URL loads.
     */
    @BindingAdapter("gameImg")
    public static void loadGameImg(ImageView imageView, String url) {
        // The Glide request takes its context from the view, so the adapter works in any layout
        // that binds gameImg.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.game_img)
                .into(imageView);
    }
}
