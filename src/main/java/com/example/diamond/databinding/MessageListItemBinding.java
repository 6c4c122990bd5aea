/*
 * Binds the message_list_item layout, whose RelativeLayout root holds a received-message TextView
 * and a sent-message TextView. inflate builds the views and passes the root to bind. bind finds
 * the two TextViews by ID and throws, naming the first one that is absent. Each instance is
 * created only through bind.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;

@SuppressWarnings("unchecked")
public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView receivedMessage;

  @NonNull
  public final TextView sentMessage;

  private MessageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView receivedMessage, @NonNull TextView sentMessage) {
    this.rootView = rootView;
    this.receivedMessage = receivedMessage;
    this.sentMessage = sentMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the row is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    // The view is added by hand only when requested, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static MessageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // receivedMessage is checked before sentMessage, so if both are missing the error names
      // receivedMessage.
      id = R.id.receivedMessage;
      TextView receivedMessage = rootView.findViewById(id);
      if (receivedMessage == null) {
        break missingId;
      }

      id = R.id.sentMessage;
      TextView sentMessage = rootView.findViewById(id);
      if (sentMessage == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new MessageListItemBinding((RelativeLayout) rootView, receivedMessage, sentMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
