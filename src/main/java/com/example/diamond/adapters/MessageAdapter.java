/*
 * Shows chat messages, each held as a JSON object, in a RecyclerView. addItem appends a message
 * and tells the list about only the new last row. onBindViewHolder reads "byServer" and "message"
 * from that row's object and puts the text into exactly one of the received and sent views, hiding
 * the other.
 */
package com.example.diamond.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.diamond.databinding.MessageListItemBinding;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's rows: "byServer" true shows the message as received, false as sent.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    List<JSONObject> messages = new ArrayList<>();

    public void addItem(JSONObject jsonObject) {
        messages.add(jsonObject);
        // After the add, size() - 1 is the new item's index: with two messages already held, the
        // third lands at index 2.
        notifyItemInserted(messages.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MessageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject message = messages.get(position);
        // optBoolean gives false when the key is missing, so a message without "byServer" shows as
        // sent.
        boolean byServer = message.optBoolean("byServer");
        // Both visibilities are set on every bind because holders are recycled, and a row reused
        // from a received message would otherwise keep its received view showing.
        holder.binding.receivedMessage.setVisibility(byServer ? View.VISIBLE : View.GONE);
        holder.binding.sentMessage.setVisibility(byServer ? View.GONE : View.VISIBLE);
        (byServer ? holder.binding.receivedMessage : holder.binding.sentMessage).setText(message.optString("message"));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MessageListItemBinding binding;

        public ViewHolder(@NonNull MessageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
