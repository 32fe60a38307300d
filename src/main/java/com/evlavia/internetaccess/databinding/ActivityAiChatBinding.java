/*
 * Binds the activity_ai_chat layout, whose root is a LinearLayout, to final fields for each
 * required child view. Callers either go through inflate, which builds the view tree and passes
 * its root to bind, or call bind directly on a root that is already inflated. bind runs nineteen
 * ID lookups in a fixed order and stops at the first one that fails, throwing with that view's
 * resource name. Only when all of them succeed is the private constructor called, so every public
 * field is non-null afterwards.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearChat;

  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * Not looked up by ID: bind fills it by casting the root, so main and rootView always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadingChat;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final LinearLayout quickQ1;

  @NonNull
  public final LinearLayout quickQ2;

  @NonNull
  public final LinearLayout quickQ3;

  @NonNull
  public final LinearLayout quickQ4;

  @NonNull
  public final LinearLayout quickTopicsSection;

  @NonNull
  public final RecyclerView rvChatMessages;

  @NonNull
  public final LinearLayout statusBadge;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ScrollView welcomeContainer;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the argument
   * order must match the order in which bind passes the views.
   */
  private ActivityAiChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearChat, @NonNull FrameLayout btnSend, @NonNull EditText etMessage,
      @NonNull FrameLayout iconContainer, @NonNull ImageView ivSend,
      @NonNull LinearLayout loadingContainer, @NonNull LinearLayout main,
      @NonNull ProgressBar pbLoadingChat, @NonNull ProgressBar pbSending,
      @NonNull LinearLayout quickQ1, @NonNull LinearLayout quickQ2, @NonNull LinearLayout quickQ3,
      @NonNull LinearLayout quickQ4, @NonNull LinearLayout quickTopicsSection,
      @NonNull RecyclerView rvChatMessages, @NonNull LinearLayout statusBadge,
      @NonNull LinearLayout textContainer, @NonNull TextView tvStatus,
      @NonNull ScrollView welcomeContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearChat = btnClearChat;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.iconContainer = iconContainer;
    this.ivSend = ivSend;
    this.loadingContainer = loadingContainer;
    this.main = main;
    this.pbLoadingChat = pbLoadingChat;
    this.pbSending = pbSending;
    this.quickQ1 = quickQ1;
    this.quickQ2 = quickQ2;
    this.quickQ3 = quickQ3;
    this.quickQ4 = quickQ4;
    this.quickTopicsSection = quickTopicsSection;
    this.rvChatMessages = rvChatMessages;
    this.statusBadge = statusBadge;
    this.textContainer = textContainer;
    this.tvStatus = tvStatus;
    this.welcomeContainer = welcomeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the tree may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step first stores the ID in id, so that a break leaves the failing ID behind for the
      // error message.
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants only and returns null when the ID is
      // absent; the result is assigned straight to the declared view type, so a view of another
      // type throws ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_chat;
      ImageView btnClearChat = ViewBindings.findChildViewById(rootView, id);
      if (btnClearChat == null) {
        break missingId;
      }

      id = R.id.btn_send;
      FrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root cannot be found that way and
      // is cast instead; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pb_loading_chat;
      ProgressBar pbLoadingChat = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingChat == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.quick_q1;
      LinearLayout quickQ1 = ViewBindings.findChildViewById(rootView, id);
      if (quickQ1 == null) {
        break missingId;
      }

      id = R.id.quick_q2;
      LinearLayout quickQ2 = ViewBindings.findChildViewById(rootView, id);
      if (quickQ2 == null) {
        break missingId;
      }

      id = R.id.quick_q3;
      LinearLayout quickQ3 = ViewBindings.findChildViewById(rootView, id);
      if (quickQ3 == null) {
        break missingId;
      }

      id = R.id.quick_q4;
      LinearLayout quickQ4 = ViewBindings.findChildViewById(rootView, id);
      if (quickQ4 == null) {
        break missingId;
      }

      id = R.id.quick_topics_section;
      LinearLayout quickTopicsSection = ViewBindings.findChildViewById(rootView, id);
      if (quickTopicsSection == null) {
        break missingId;
      }

      id = R.id.rv_chat_messages;
      RecyclerView rvChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.status_badge;
      LinearLayout statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.welcome_container;
      ScrollView welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; bind sets no listeners, adapters
      // or text on any view.
      return new ActivityAiChatBinding((LinearLayout) rootView, btnBack, btnClearChat, btnSend,
          etMessage, iconContainer, ivSend, loadingContainer, main, pbLoadingChat, pbSending,
          quickQ1, quickQ2, quickQ3, quickQ4, quickTopicsSection, rvChatMessages, statusBadge,
          textContainer, tvStatus, welcomeContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example naming
    // welcome_container if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
