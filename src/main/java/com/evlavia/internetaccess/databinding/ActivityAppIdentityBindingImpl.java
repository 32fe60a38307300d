/*
 * Wires the app identity screen's views into its binding. A static table gives each view id a
 * slot, and the data binding library's mapBindings fills a 16-slot array from the inflated root.
 * The second constructor then casts those slots into the superclass constructor, wrapping slot 1
 * with ToolbarBinding.bind. Rebinding is tracked by one dirty bit, which executeBindings clears
 * without updating any view.
 */
package com.evlavia.internetaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evlavia.internetaccess.R;

public class ActivityAppIdentityBindingImpl extends ActivityAppIdentityBinding  {

    /**
     * Gives each view id its slot; for example R.id.check_note gets slot 15, so bindings[15]
     * reaches the superclass as an ImageView. Slot 0 is not in the table and holds the root
     * layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.option_default, 2);
        viewIdMap.put(R.id.check_default, 3);
        viewIdMap.put(R.id.option_calculator, 4);
        viewIdMap.put(R.id.check_calculator, 5);
        viewIdMap.put(R.id.option_applock, 6);
        viewIdMap.put(R.id.check_applock, 7);
        viewIdMap.put(R.id.option_calendar, 8);
        viewIdMap.put(R.id.check_calendar, 9);
        viewIdMap.put(R.id.option_clock, 10);
        viewIdMap.put(R.id.check_clock, 11);
        viewIdMap.put(R.id.option_documents, 12);
        viewIdMap.put(R.id.check_documents, 13);
        viewIdMap.put(R.id.option_note, 14);
        viewIdMap.put(R.id.check_note, 15);
    }

    public ActivityAppIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover the root plus the fifteen mapped ids; a view whose id is absent from
        // the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }
    public ActivityAppIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot order: seven check
        // ImageViews, then the root LinearLayout, then seven option rows, then the toolbar
        // binding, which is null when slot 1 is empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the root layout's tag once mapping is done; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set dirtyFlags to all ones, so this narrows it to 0x1
        // and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
