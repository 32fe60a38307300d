package com.evlavia.internetaccess.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavia.internetaccess.databinding.ActivityAiChatBinding;

/**
 * The support chat screen that Home's and Profile's support buttons open (activity_ai_chat). Its
 * back button closes it; asking the back end a question is the S screens issue's part.
 */
public class AIChatActivity extends AppCompatActivity {
    public ActivityAiChatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
    }
}
