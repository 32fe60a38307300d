/*
 * Resolves the split tunneling screen's views by mapping ten ids to slots 1 to 10 of an 11-slot
 * array, then passes the slots to the base constructor in its parameter order. Unlike the settings
 * binding, the toolbar is wrapped after the super call and held in this class's own toolbarBinding
 * field. A single 0x2 dirty bit records a pending rebind; executeBindings clears it and updates no
 * view.
 */
package com.evlavia.internetaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evlavia.internetaccess.R;

public class ActivitySplitTunnelingBindingImpl extends ActivitySplitTunnelingBinding  {

    /**
     * Slot 1 is the included toolbar. Slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.filter_options_card, 2);
        viewIdMap.put(R.id.block_all_container, 3);
        viewIdMap.put(R.id.switch_block_all, 4);
        viewIdMap.put(R.id.unblock_all_container, 5);
        viewIdMap.put(R.id.switch_unblock_all, 6);
        viewIdMap.put(R.id.filter_spinner, 7);
        viewIdMap.put(R.id.tunneling_apps_list, 8);
        viewIdMap.put(R.id.empty_state_text, 9);
        viewIdMap.put(R.id.loading_animation_split, 10);
    }
    // views
    public final ToolbarBinding toolbarBinding;

    public ActivitySplitTunnelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count, 11, is the root and the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    public ActivitySplitTunnelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base constructor. For example, slot 3 (block_all_container)
        // becomes blockAllContainer, and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ListView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Assigned after the super call, as Java requires; it stays null when no toolbar view
        // filled slot 1.
        this.toolbarBinding = bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Narrows the all-ones initial dirtyFlags to 0x2 and requests a rebind.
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
        // Stores the view model and nothing else; no dirty bit is set, so no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
