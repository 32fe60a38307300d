/*
 * Holds the views of R.layout.item_chat_message under a FrameLayout root: two message containers,
 * each with a message TextView and a time TextView, plus a loading indicator with three plain View
 * dots. inflate inflates the layout detached, optionally adds it to a parent and passes the root
 * to bind. bind finds each child by id in a fixed order, then either constructs the binding or
 * throws, naming the first missing id. All of these views come from one layout, so every binding
 * carries both containers and the indicator together.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiMessageContainer;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView tvAiMessage;

  @NonNull
  public final TextView tvAiTime;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final TextView tvUserTime;

  /**
   * The dots are typed as plain View, so bind accepts any view class at typing_dot_1 through
   * typing_dot_3.
   */
  @NonNull
  public final View typingDot1;

  @NonNull
  public final View typingDot2;

  @NonNull
  public final View typingDot3;

  @NonNull
  public final LinearLayout userMessageContainer;

  /**
   * Private, called only from bind; several parameters share a type (four TextViews, three Views),
   * so the order must match bind's call exactly or views would be swapped without a compile error.
   */
  private ItemChatMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiMessageContainer, @NonNull LinearLayout loadingIndicator,
      @NonNull TextView tvAiMessage, @NonNull TextView tvAiTime, @NonNull TextView tvUserMessage,
      @NonNull TextView tvUserTime, @NonNull View typingDot1, @NonNull View typingDot2,
      @NonNull View typingDot3, @NonNull LinearLayout userMessageContainer) {
    this.rootView = rootView;
    this.aiMessageContainer = aiMessageContainer;
    this.loadingIndicator = loadingIndicator;
    this.tvAiMessage = tvAiMessage;
    this.tvAiTime = tvAiTime;
    this.tvUserMessage = tvUserMessage;
    this.tvUserTime = tvUserTime;
    this.typingDot1 = typingDot1;
    this.typingDot2 = typingDot2;
    this.typingDot3 = typingDot3;
    this.userMessageContainer = userMessageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the item root, not parent, is returned; with attachToParent true
    // and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here are snake case, such as R.id.tv_ai_message, while the fields are camel case; rootView
   * must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookup order decides which missing id is reported: with both ai_message_container and
      // user_message_container absent, the message names ai_message_container.
      id = R.id.ai_message_container;
      LinearLayout aiMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_ai_message;
      TextView tvAiMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMessage == null) {
        break missingId;
      }

      id = R.id.tv_ai_time;
      TextView tvAiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTime == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.typing_dot_1;
      // Assigned to View, so no class check applies to this id; only a missing view fails.
      View typingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (typingDot1 == null) {
        break missingId;
      }

      id = R.id.typing_dot_2;
      View typingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (typingDot2 == null) {
        break missingId;
      }

      id = R.id.typing_dot_3;
      View typingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (typingDot3 == null) {
        break missingId;
      }

      id = R.id.user_message_container;
      LinearLayout userMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMessageContainer == null) {
        break missingId;
      }

      // The cast assumes the item layout's root is a FrameLayout; a different root class throws
      // ClassCastException here even after every child was found.
      return new ItemChatMessageBinding((FrameLayout) rootView, aiMessageContainer,
          loadingIndicator, tvAiMessage, tvAiTime, tvUserMessage, tvUserTime, typingDot1,
          typingDot2, typingDot3, userMessageContainer);
    }
    // Reached only through a break; the full resource name of id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
