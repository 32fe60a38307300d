/*
 * onCreate wires the views and an adapter over the shared messages list. send adds the question
 * and a thinking placeholder to that list and asks the view model; answered later fills that same
 * placeholder in place with the answer or the error text. The send button stays disabled from the
 * moment a question goes out until its reply arrives, so the button cannot start a second request
 * meanwhile.
 */
package com.evlavia.internetaccess.screens;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.adapters.ChatMessageAdapter;
import com.evlavia.internetaccess.databinding.ActivityAiChatBinding;
import com.evlavia.internetaccess.models.ChatMessage;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The support chat screen that Home's, Profile's and ContactUs's support buttons open
 * (activity_ai_chat): the question typed is sent to the back end (GlobalViewModel.askChat), shown
 * with a thinking row until the answer replaces it. Its clear button empties the chat; its back
 * button closes it.
 */
public class AIChatActivity extends AppCompatActivity {
    public ActivityAiChatBinding binding;
    /**
     * The adapter holds this same list, so each change must be followed by a notify call before
     * the RecyclerView shows it.
     */
    public final List<ChatMessage> messages = new ArrayList<>();
    public ChatMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        adapter = new ChatMessageAdapter(messages);
        binding.rvChatMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatMessages.setAdapter(adapter);
        binding.btnSend.setOnClickListener(v -> send());
        binding.btnClearChat.setOnClickListener(v -> {
            messages.clear();
            adapter.notifyDataSetChanged();
            // The welcome view comes back because no messages remain; the next send hides it
            // again.
            binding.welcomeContainer.setVisibility(View.VISIBLE);
        });
    }

    public final void send() {
        String question = binding.etMessage.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the field as typed.
        if (question.isEmpty()) return;
        binding.etMessage.setText("");
        binding.welcomeContainer.setVisibility(View.GONE);
        binding.btnSend.setEnabled(false);
        messages.add(new ChatMessage("user", question));
        ChatMessage thinking = ChatMessage.createThinkingMessage();
        messages.add(thinking);
        adapter.notifyDataSetChanged();
        GlobalViewModel viewModel = ((MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        // Both callbacks hop to the UI thread before touching views, since the reply may arrive on
        // another thread.
        viewModel.askChat(question, new GlobalViewModel.FeedbackCallback() {
            @Override
            public void onSuccess(String answer) {
                runOnUiThread(() -> answered(thinking, answer));
            }

            @Override
            public void onError(String error) {
                // An error is shown as the reply text, and the send button is enabled again so the
                // user can retry.
                runOnUiThread(() -> answered(thinking, error));
            }
        });
    }

    /**
     * Changes the placeholder object itself rather than adding a row, so the thinking row turns
     * into the reply. Scrolling to size minus 1 shows the last row, for example index 3 when there
     * are four messages.
     */
    private void answered(ChatMessage thinking, String text) {
        thinking.setLoading(false);
        thinking.setContent(text);
        binding.btnSend.setEnabled(true);
        adapter.notifyDataSetChanged();
        binding.rvChatMessages.scrollToPosition(messages.size() - 1);
    }
}
