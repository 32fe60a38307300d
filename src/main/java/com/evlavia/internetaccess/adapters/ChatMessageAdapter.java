/*
 * Renders a chat transcript in a RecyclerView with one row per ChatMessage. Each inflated row
 * holds both a user bubble and an AI bubble, and bind shows only one of them. An AI message
 * flagged as loading shows three bouncing typing dots instead of its text and time. Each holder
 * keeps its running AnimatorSet, so every rebind first cancels it and zeroes the dots before
 * choosing what to show. This keeps the animation from carrying over into recycled rows.
 */
package com.evlavia.internetaccess.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ChatViewHolder> {
    /**
     * The list is kept as passed in, so the owner changes it and must notify the adapter itself;
     * position indexes straight into it.
     */
    public final List<ChatMessage> messages;
    public final SimpleDateFormat timeFormat;

    public ChatMessageAdapter(List<ChatMessage> messages) {
        this.messages = messages;
        // The pattern gives 12-hour time with an AM/PM marker, so 14:05 local time prints as "2:05
        // PM" in an English locale; one formatter serves every bind.
        this.timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_message, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.bind(message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout userMessageContainer, aiMessageContainer, loadingIndicator;
        public final TextView userMessage, userTime, aiMessage, aiTime;
        public final View typingDot1, typingDot2, typingDot3;
        /**
         * Non-null only while a loading row is animating; resetTypingDots relies on null to skip
         * the cancel.
         */
        public AnimatorSet typingAnimator;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            
            // User message views
            userMessageContainer = itemView.findViewById(R.id.user_message_container);
            userMessage = itemView.findViewById(R.id.tv_user_message);
            userTime = itemView.findViewById(R.id.tv_user_time);
            
            // AI message views
            aiMessageContainer = itemView.findViewById(R.id.ai_message_container);
            aiMessage = itemView.findViewById(R.id.tv_ai_message);
            aiTime = itemView.findViewById(R.id.tv_ai_time);
            
            // Loading indicator
            loadingIndicator = itemView.findViewById(R.id.loading_indicator);
            typingDot1 = itemView.findViewById(R.id.typing_dot_1);
            typingDot2 = itemView.findViewById(R.id.typing_dot_2);
            typingDot3 = itemView.findViewById(R.id.typing_dot_3);
        }

        public void bind(ChatMessage message) {
            // Date reads getTimestamp as epoch milliseconds; the time is computed even for loading
            // rows, where it stays hidden.
            String time = timeFormat.format(new Date(message.getTimestamp()));
            
            // Reset animations when binding new message
            resetTypingDots();
            
            if (message.isUser()) {
                // Show user message, hide AI message
                userMessageContainer.setVisibility(View.VISIBLE);
                aiMessageContainer.setVisibility(View.GONE);
                userMessage.setText(message.getContent());
                userTime.setText(time);
            } else {
                // Show AI message, hide user message
                userMessageContainer.setVisibility(View.GONE);
                aiMessageContainer.setVisibility(View.VISIBLE);
                
                // The loading state takes priority over content, so any text the message holds
                // stays hidden until it is rebound with loading off.
                if (message.isLoading()) {
                    // Show loading indicator, hide message and time
                    aiMessage.setVisibility(View.GONE);
                    loadingIndicator.setVisibility(View.VISIBLE);
                    aiTime.setVisibility(View.GONE);
                    
                    // Start typing animation
                    startTypingAnimation();
                } else {
                    // Show AI message, hide loading indicator
                    aiMessage.setVisibility(View.VISIBLE);
                    aiMessage.setText(message.getContent());
                    loadingIndicator.setVisibility(View.GONE);
                    aiTime.setVisibility(View.VISIBLE);
                    aiTime.setText(time);
                }
            }
        }
        
        public final void startTypingAnimation() {
            // If the layout lacks any of the three dots, no animator is created and typingAnimator
            // stays null.
            if (typingDot1 != null && typingDot2 != null && typingDot3 != null) {
                ObjectAnimator dot1Animator = createDotAnimator(typingDot1, 0);
                // Start delays of 0, 150 and 300 ms stagger the dots; the delay applies only
                // before the first cycle, so afterwards all three repeat every 600 ms with those
                // offsets kept, giving a wave.
                ObjectAnimator dot2Animator = createDotAnimator(typingDot2, 150);
                ObjectAnimator dot3Animator = createDotAnimator(typingDot3, 300);
                
                typingAnimator = new AnimatorSet();
                typingAnimator.playTogether(dot1Animator, dot2Animator, dot3Animator);
                typingAnimator.start();
            }
        }
        
        public final ObjectAnimator createDotAnimator(View dot, long delay) {
            // Each cycle lifts the dot 8 units and brings it back; translationY is in raw pixels,
            // not dp.
            ObjectAnimator animator = ObjectAnimator.ofFloat(dot, "translationY", 0f, -8f, 0f);
            animator.setDuration(600);
            animator.setStartDelay(delay);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            return animator;
        }
        
        public final void resetTypingDots() {
            if (typingAnimator != null) {
                // Cancelling stops the infinite repeats, but it leaves each dot wherever it was
                // mid-bounce, so the translations are zeroed explicitly below.
                typingAnimator.cancel();
                typingAnimator = null;
            }
            if (typingDot1 != null) typingDot1.setTranslationY(0f);
            if (typingDot2 != null) typingDot2.setTranslationY(0f);
            if (typingDot3 != null) typingDot3.setTranslationY(0f);
        }
    }
}
