/*
 * Builds the settings screen binding from an inflated root. The static table gives 24 view ids
 * slots 1 to 24, mapBindings fills a 25-slot array, and the second constructor casts the slots
 * into the base constructor in its parameter order. Slot 0 is the root layout and slot 1 the
 * included toolbar. Bit 0x2 marks a pending rebind, and executeBindings clears it without touching
 * any view.
 */
package com.evlavia.internetaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evlavia.internetaccess.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * For example, R.id.app_identity_button maps to slot 19, so bindings[19] becomes the first
     * view argument, appIdentityButton.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.split_tunneling_switch, 2);
        viewIdMap.put(R.id.manage_apps_button, 3);
        viewIdMap.put(R.id.root_boost_network, 4);
        viewIdMap.put(R.id.txt_boost_network, 5);
        viewIdMap.put(R.id.premium_icon_optimize, 6);
        viewIdMap.put(R.id.txt_boost_network_description, 7);
        viewIdMap.put(R.id.boost_connection_switch, 8);
        viewIdMap.put(R.id.root_startup_connection, 9);
        viewIdMap.put(R.id.txt_startup_connection, 10);
        viewIdMap.put(R.id.premium_icon_startup, 11);
        viewIdMap.put(R.id.txt_startup_connection_description, 12);
        viewIdMap.put(R.id.startup_connection_switch, 13);
        viewIdMap.put(R.id.root_remember_server, 14);
        viewIdMap.put(R.id.txt_remember_server, 15);
        viewIdMap.put(R.id.premium_icon_remember, 16);
        viewIdMap.put(R.id.txt_remember_server_description, 17);
        viewIdMap.put(R.id.remember_server_switch, 18);
        viewIdMap.put(R.id.app_identity_button, 19);
        viewIdMap.put(R.id.clear_cache_button, 20);
        viewIdMap.put(R.id.cache_size_text, 21);
        viewIdMap.put(R.id.clear_data_button, 22);
        viewIdMap.put(R.id.data_size_text, 23);
        viewIdMap.put(R.id.privacy_options_button, 24);
    }

    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 slots: the root at index 0 plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }
    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the base constructor's parameters one for one; a swapped pair would
        // either fail the cast or hand a field the wrong view. The toolbar slot is wrapped with
        // ToolbarBinding.bind, or is null when slot 1 is empty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (com.evlavia.internetaccess.views.CupertinoSwitchSmall) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (com.evlavia.internetaccess.views.CupertinoSwitchSmall) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evlavia.internetaccess.views.CupertinoSwitchSmall) bindings[2]
            , (com.evlavia.internetaccess.views.CupertinoSwitchSmall) bindings[13]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root layout's tag after mapping; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set dirtyFlags to all ones before this body runs; this
        // narrows it to 0x2 and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.evlavia.internetaccess.viewmodels.GlobalViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or calling requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flags is what makes hasPendingBindings return false
            // again.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
