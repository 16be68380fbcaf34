/*
 * Binds the bottom_sheet_layout resource: inflate builds the view tree and hands it to bind. bind
 * looks up six required children by id, wraps four of them in their own binding classes and stores
 * all of them in final fields. A caller may skip inflate and call bind on a tree that is already
 * inflated. Any absent id makes bind throw rather than return a partial binding, so every public
 * field is non-null once construction succeeds.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the child found under R.id.clProgress, built by ProgressBarLayoutBinding.bind
   * rather than kept as a raw view.
   */
  @NonNull
  public final ProgressBarLayoutBinding clProgress;

  @NonNull
  public final FrameLayout howToContainer;

  @NonNull
  public final HeaderLayoutBinding llHeader;

  @NonNull
  public final MessageLayoutBinding llMessage;

  @NonNull
  public final TouchCardLayoutBinding rlTouchCard;

  @NonNull
  public final FrameLayout taskContainer;

  private BottomSheetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarLayoutBinding clProgress, @NonNull FrameLayout howToContainer,
      @NonNull HeaderLayoutBinding llHeader, @NonNull MessageLayoutBinding llMessage,
      @NonNull TouchCardLayoutBinding rlTouchCard, @NonNull FrameLayout taskContainer) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.howToContainer = howToContainer;
    this.llHeader = llHeader;
    this.llMessage = llMessage;
    this.rlTouchCard = rlTouchCard;
    this.taskContainer = taskContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, and attaching is done
    // separately below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view that was not
      // found.
      id = R.id.clProgress;
      View clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }
      // The nested bind can itself throw if the included layout lacks one of its own required
      // views.
      ProgressBarLayoutBinding binding_clProgress = ProgressBarLayoutBinding.bind(clProgress);

      id = R.id.howToContainer;
      FrameLayout howToContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_llHeader = HeaderLayoutBinding.bind(llHeader);

      id = R.id.llMessage;
      View llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }
      MessageLayoutBinding binding_llMessage = MessageLayoutBinding.bind(llMessage);

      id = R.id.rlTouchCard;
      View rlTouchCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchCard == null) {
        break missingId;
      }
      TouchCardLayoutBinding binding_rlTouchCard = TouchCardLayoutBinding.bind(rlTouchCard);

      id = R.id.taskContainer;
      FrameLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetLayoutBinding((FrameLayout) rootView, binding_clProgress, howToContainer,
          binding_llHeader, binding_llMessage, binding_rlTouchCard, taskContainer);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
