/*
 * Picks an ad at random from the shared list on each call and builds a fresh dialog from the popup
 * binding, with a transparent window so only the layout's own shape shows. The list must already
 * be filled by the app data load, since nothing is shown while it is empty or while the activity
 * is finishing.
 */
package com.evlavia.internetaccess.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.evlavia.internetaccess.databinding.PopupLayoutCustomAdsBinding;
import com.evlavia.internetaccess.models.CustomAdsInstance;

import java.util.Random;

/**
 * Shows one of the app data's own ads (ApiBuilder.customAdsInstances) in a popup: its image, which
 * opens the ad's link (its description), and a close button.
 */
public class CustomAdManager {
    private final Activity activity;

    public CustomAdManager(Activity activity) {
        this.activity = activity;
    }

    public void showAdPopup() {
        if (ApiBuilder.customAdsInstances.isEmpty() || activity.isFinishing()) return;
        // The index runs from 0 to size minus 1, so with three ads nextInt(3) gives 0, 1 or 2 and
        // each ad is equally likely on every call.
        CustomAdsInstance ad = ApiBuilder.customAdsInstances.get(new Random().nextInt(ApiBuilder.customAdsInstances.size()));
        PopupLayoutCustomAdsBinding binding = PopupLayoutCustomAdsBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An image already loaded as a bitmap is set directly, with no network fetch; otherwise
        // Glide loads the image link into the view, bound to this activity.
        if (ad.getPreloadedImage() != null) {
            binding.adImageView.setImageBitmap(ad.getPreloadedImage());
        } else {
            Glide.with(activity).load(ad.getImage_link()).into(binding.adImageView);
        }
        binding.adImageView.setContentDescription(ad.getTitle());
        binding.adImageView.setOnClickListener(v -> {
            // The popup is dismissed before the link opens, so it is already gone when the user
            // comes back.
            dialog.dismiss();
            // The description is parsed as a URI and handed to whichever app handles ACTION_VIEW
            // for it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getDescription())));
        });
        binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
