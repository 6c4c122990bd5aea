/*
 * Binds a list of Welcome entries into RecyclerView rows built from the welcomelayout layout. Each
 * holder caches one image view and four text views. onBindViewHolder loads the entry's image with
 * Glide and copies the entry's title and three descriptions into those views. The rows have no
 * click handling. The list must be non-null, because getItemCount reads its size.
 */
package com.example.diamond.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.diamond.R;
import com.example.diamond.models.Welcome;

import java.util.ArrayList;

public class WelcomeAdapter extends RecyclerView.Adapter<WelcomeAdapter.ViewHolder> {

    ArrayList<Welcome> welcomes;
    Context context;

    public WelcomeAdapter(ArrayList<Welcome> welcomes, Context context) {
        this.welcomes = welcomes;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.welcomelayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Welcome welcome = welcomes.get(position);

        // Glide is scoped to the adapter's stored context rather than the row view's context, so
        // requests follow that context's lifecycle.
        Glide
                .with(context)
                .load(welcome.getImages())
                .fitCenter()
                .into(holder.imageView);

        holder.title.setText(welcome.getGameT());
        // The getters and views are offset by one: getDesc fills desc1, getDesc1 fills desc2 and
        // getDesc2 fills desc3.
        holder.desc1.setText(welcome.getDesc());
        holder.desc2.setText(welcome.getDesc1());
        holder.desc3.setText(welcome.getDesc2());
    }

    @Override
    public int getItemCount() {
        return welcomes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title, desc1, desc2, desc3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.welcomeImg);
            title = itemView.findViewById(R.id.gmTitle);
            desc1 = itemView.findViewById(R.id.des);
            desc2 = itemView.findViewById(R.id.des1);
            desc3 = itemView.findViewById(R.id.des2);

        }
    }
}
