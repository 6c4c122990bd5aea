/*
 * Holds the views of the activity_chat layout, whose root is a LinearLayout: the message box, the
 * message list and the send button. inflate inflates the layout without attaching it, adds it to
 * the parent only when asked, and hands the root to bind. bind looks up each child by id in turn.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;

/**
 * Holds the messageList, messageBox and send views of activity_chat. bind throws at once if any is
 * absent.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageBox;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Button send;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText messageBox,
      @NonNull RecyclerView messageList, @NonNull Button send) {
    this.rootView = rootView;
    this.messageBox = messageBox;
    this.messageList = messageList;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the labelled block is left early it holds the
    // id of the first view that was not found.
    missingId: {
      id = R.id.messageBox;
      EditText messageBox = rootView.findViewById(id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a root of any other type makes bind throw
      // ClassCastException.
      return new ActivityChatBinding((LinearLayout) rootView, messageBox, messageList, send);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
