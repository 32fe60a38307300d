/*
 * Gives a typed reference to the ImageView with ID btn_back in the activity_terms_and_conditions
 * layout and to the layout's ScrollView root, which getRoot() and main both return. bind must find
 * btn_back or it throws a NullPointerException naming that ID; inflate builds the tree and always
 * ends in bind.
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

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ScrollView main;

    private ActivityTermsAndConditionsBinding(@NonNull ScrollView rootView,
            @NonNull ImageView btnBack, @NonNull ScrollView main) {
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
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached, so the
        // caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root for bind; when attachToParent is
        // true the root is added afterwards, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // Reached only once btn_back is found; a root that is not a ScrollView fails this cast
            // with ClassCastException.
            ScrollView main = (ScrollView) rootView;

            return new ActivityTermsAndConditionsBinding((ScrollView) rootView, btnBack, main);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
