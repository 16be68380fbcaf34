/*
 * Gives typed access to a message layout: a root LinearLayout holding a title TextView and a
 * message TextView. Both inflate overloads end in bind, which finds each child by resource ID and
 * builds the instance only if all of them are found. The root is kept twice, as rootView for
 * getRoot and as llMessage.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class MessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvTaskMessage;

  @NonNull
  public final TextView tvTaskTitle;

  private MessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMessage,
      @NonNull TextView tvTaskMessage, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.tvTaskMessage = tvTaskMessage;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by hand below, so the returned root is always the inflated view itself.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    LinearLayout llMessage = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it names the first missing view.
    // getResourceName then turns it into a readable name for the exception.
    missingId: {
      id = R.id.tvTaskMessage;
      TextView tvTaskMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMessage == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new MessageLayoutBinding((LinearLayout) rootView, llMessage, tvTaskMessage,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
