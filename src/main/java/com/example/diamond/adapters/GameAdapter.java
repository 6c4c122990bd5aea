/*
 * Feeds an array of Games into a RecyclerView as one image tile per entry. onCreateViewHolder
 * inflates the singlegame layout, and the holder caches its ImageView. onBindViewHolder loads the
 * entry's image with Glide and attaches a click listener to the image. On click the listener reads
 * the session and opens either GameWebActivity, with the entry's URL, id and name, or
 * AuthActivity. setGamesList swaps in a new array and redraws the rows.
 */
package com.example.diamond.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.diamond.R;
import com.example.diamond.models.Games;
import com.example.diamond.sessionManagement.SessionManagement;
import com.example.diamond.views.AuthActivity;
import com.example.diamond.views.GameWebActivity;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.viewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and no row is ever bound.
     */
    Games[] gamesList;
    /**
     * Used by the click listener to read the session and start activities; inflation uses the
     * parent's context instead.
     */
    Context context;

    public GameAdapter(Games[] gamesList, Context context) {
        this.gamesList = gamesList;
        this.context = context;
    }

    public void setGamesList(Games[] gamesList){
        this.gamesList = gamesList;
        // No diff is computed, so every row is treated as possibly changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.singlegame, parent, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int position) {
        final Games games = gamesList[position];
        // Shows the game_img drawable until loading finishes and rounds the corners with a radius
        // of 10 pixels.
        Glide
                .with(holder.gameImg.getContext())
                .load(games.getImg_url())
                .placeholder(R.drawable.game_img)
                .transform(new RoundedCorners(10))
                .fitCenter()
                .into(holder.gameImg);

        holder.gameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManagement sessionManagement = new SessionManagement(context);
                // The session is read when the user taps, not when the row is bound, so a login
                // made after binding still counts. Any value other than -1 opens the game; -1
                // sends the user to AuthActivity.
                if(sessionManagement.getSession() != -1){
                    Intent intent = new Intent(context, GameWebActivity.class);
                    intent.putExtra("gameUrl", games.getGame_url());
                    intent.putExtra("gameId", games.getId());
                    // For a game named Ludo, this extra becomes "Ludo GAMES".
                    intent.putExtra("gameName", games.getName() + " GAMES");
                    // Starting an activity from a context that is not an Activity requires a new
                    // task, and the stored context may be of that kind.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, AuthActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        int len = 0;
        if(gamesList != null){
            len = gamesList.length;
        }
        return len;
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView gameImg;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            gameImg = itemView.findViewById(R.id.oneGameImg);
        }
    }
}
