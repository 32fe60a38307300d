/*
 * Gives typed, non-null references to the views of the activity_permission layout, whose root is a
 * ScrollView. An instance comes from inflate, which builds the tree and passes its root to bind,
 * or from bind on an existing tree; the constructor is private. bind looks up eight children by
 * R.id, casts the root to ScrollView for both rootView and main, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evlavia.internetaccess.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton grantNotificationButton;

    @NonNull
    public final MaterialButton grantVpnButton;

    /**
     * Holds the root view itself, the same object getRoot() returns, not a child found by ID.
     */
    @NonNull
    public final ScrollView main;

    @NonNull
    public final LinearLayout notificationPermissionCard;

    @NonNull
    public final ImageView notificationStatusIcon;

    @NonNull
    public final LinearLayout permissionContainer;

    @NonNull
    public final LinearLayout vpnPermissionCard;

    @NonNull
    public final ImageView vpnStatusIcon;

    private ActivityPermissionBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton continueButton, @NonNull MaterialButton grantNotificationButton,
            @NonNull MaterialButton grantVpnButton, @NonNull ScrollView main,
            @NonNull LinearLayout notificationPermissionCard,
            @NonNull ImageView notificationStatusIcon, @NonNull LinearLayout permissionContainer,
            @NonNull LinearLayout vpnPermissionCard, @NonNull ImageView vpnStatusIcon) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.grantNotificationButton = grantNotificationButton;
        this.grantVpnButton = grantVpnButton;
        this.main = main;
        this.notificationPermissionCard = notificationPermissionCard;
        this.notificationStatusIcon = notificationStatusIcon;
        this.permissionContainer = permissionContainer;
        this.vpnPermissionCard = vpnPermissionCard;
        this.vpnStatusIcon = vpnStatusIcon;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container supplies the root's layout params and nothing attaches it;
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than parent, which
        // bind needs; the parent is still passed so the root's layout params come from it.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // Attaching runs before bind, so with attachToParent true the root is already in parent if
        // a view then turns out to be missing; a null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            // id is updated before each lookup so a break leaves it at the failed ID; lookups go
            // in this order, so if both grantVpnButton and vpnStatusIcon are absent,
            // grantVpnButton is reported.
            id = R.id.continueButton;
            // The generic result is cast to MaterialButton at this assignment, so a view of
            // another type under this ID throws ClassCastException, not the missing-view error.
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.grantNotificationButton;
            MaterialButton grantNotificationButton = ViewBindings.findChildViewById(rootView, id);
            if (grantNotificationButton == null) {
                break missingId;
            }

            id = R.id.grantVpnButton;
            MaterialButton grantVpnButton = ViewBindings.findChildViewById(rootView, id);
            if (grantVpnButton == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so main is taken by a cast; a root
            // that is not a ScrollView throws ClassCastException here after the three button
            // lookups pass.
            ScrollView main = (ScrollView) rootView;

            id = R.id.notificationPermissionCard;
            LinearLayout notificationPermissionCard = ViewBindings.findChildViewById(rootView, id);
            if (notificationPermissionCard == null) {
                break missingId;
            }

            id = R.id.notificationStatusIcon;
            ImageView notificationStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationStatusIcon == null) {
                break missingId;
            }

            id = R.id.permissionContainer;
            LinearLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
            if (permissionContainer == null) {
                break missingId;
            }

            id = R.id.vpnPermissionCard;
            LinearLayout vpnPermissionCard = ViewBindings.findChildViewById(rootView, id);
            if (vpnPermissionCard == null) {
                break missingId;
            }

            id = R.id.vpnStatusIcon;
            ImageView vpnStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (vpnStatusIcon == null) {
                break missingId;
            }

            return new ActivityPermissionBinding((ScrollView) rootView, continueButton,
                    grantNotificationButton, grantVpnButton, main, notificationPermissionCard,
                    notificationStatusIcon, permissionContainer, vpnPermissionCard, vpnStatusIcon);
        }
        // getResourceName yields the full name, of the form package:type/entry, so a missing
        // vpnStatusIcon is reported with a name ending in id/vpnStatusIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
