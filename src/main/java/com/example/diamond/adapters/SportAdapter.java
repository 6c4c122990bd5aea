/*
 * Shows an array of Sports in a RecyclerView as rows, each with a title and an image. The holder
 * caches both views. onBindViewHolder fills them and makes the whole row clickable. A click reads
 * the session at that moment and opens GameWebActivity with the entry's URL, id and name, or opens
 * AuthActivity when the session value is -1. The array is fixed at construction because there is
 * no setter.
 */
package com.example.diamond.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.diamond.R;
import com.example.diamond.models.Sports;
import com.example.diamond.sessionManagement.SessionManagement;
import com.example.diamond.views.AuthActivity;
import com.example.diamond.views.GameWebActivity;

public class SportAdapter extends RecyclerView.Adapter<SportAdapter.viewHolder> {

    Sports[] sportsList;
    Context context;

    public SportAdapter(Sports[] sportsList, Context context) {
        this.sportsList = sportsList;
        this.context = context;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.singlesport, parent, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int position) {

        // The array must be non-null here and in getItemCount, which reads its length directly.
        final Sports sports = sportsList[position];
        holder.gameTitle.setText(sports.getName());

        // Loads the image with no placeholder and no transform.
        Glide
                .with(holder.sportImg.getContext())
                .load(sports.getImg_url())
                .into(holder.sportImg);

        // The listener sits on the whole row, so a tap on the title works the same as a tap on the
        // image.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManagement sessionManagement = new SessionManagement(context);
                if(sessionManagement.getSession() != -1) {

                    Intent intent = new Intent(context, GameWebActivity.class);
                    intent.putExtra("gameUrl", sports.getGame_url());
                    intent.putExtra("gameId", sports.getId());
                    // For a sport named Tennis, this extra becomes "Tennis Sports".
                    intent.putExtra("gameName", sports.getName() + " Sports");
                    // Lets the start succeed even when the stored context is not an Activity.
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
        return sportsList.length;
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView sportImg;
        TextView gameTitle;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            sportImg = itemView.findViewById(R.id.sportImage);
            gameTitle = itemView.findViewById(R.id.gameName);
        }
    }
}
