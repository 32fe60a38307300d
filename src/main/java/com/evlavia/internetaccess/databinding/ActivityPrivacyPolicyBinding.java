/*
 * Gives a typed reference to the single looked-up view of the activity_privacy_policy layout, plus
 * its ScrollView root exposed as both getRoot() and main. inflate builds the tree and passes the
 * root to bind; bind finds the child with ID btn_back and throws a NullPointerException naming
 * that ID if it is absent.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ScrollView main;

    private ActivityPrivacyPolicyBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
            @NonNull ScrollView main) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.main = main;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root for bind; a true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            // The resource ID is btn_back while the field is btnBack, so a failure message names
            // btn_back.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The root is cast only after btn_back is found, so a missing btn_back is reported
            // even if the root is not a ScrollView; otherwise this cast throws ClassCastException.
            ScrollView main = (ScrollView) rootView;

            return new ActivityPrivacyPolicyBinding((ScrollView) rootView, btnBack, main);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
