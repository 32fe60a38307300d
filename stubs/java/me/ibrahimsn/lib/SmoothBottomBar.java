/*
 * Stand-in for SmoothBottomBar (me.ibrahimsn.lib, not served here). The library draws its own
 * animated bar; the stand-in is a row of plain tabs, one per item of the menu named by the
 * layout's app:menu attribute, each with its item's id, icon and title. The first tab starts
 * active; tapping another makes it active and tells the OnItemSelectedListener its position.
 * Tapping the active tab again does nothing.
 */
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SmoothBottomBar extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final float INACTIVE_ALPHA = 0.6f;

    private final List<TextView> tabs = new ArrayList<>();
    private int itemActiveIndex = 0;
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int menuRes = menuResource(attrs);
        if (menuRes != 0) {
            addTabs(menuRes);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    /** The menu resource of app:menu, or 0 when the layout names none. */
    private static int menuResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        int menuRes = attrs.getAttributeResourceValue(RES_AUTO, "menu", 0);
        if (menuRes != 0) {
            return menuRes;
        }
        // aapt may store the app's namespace under the package's own URI: look the name up instead.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void addTabs(int menuRes) {
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(getContext());
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setClickable(true);
            int position = i;
            tab.setOnClickListener(view -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        showActiveTab();
    }

    /** Marks a tab active, as the app does when it changes tabs itself; the listener is not told. */
    public void setItemActiveIndex(int position) {
        itemActiveIndex = position;
        showActiveTab();
    }

    private void select(int position) {
        if (position == itemActiveIndex) {
            return;
        }
        itemActiveIndex = position;
        showActiveTab();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelect(position);
        }
    }

    private void showActiveTab() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            tab.setSelected(i == itemActiveIndex);
            tab.setAlpha(i == itemActiveIndex ? 1f : INACTIVE_ALPHA);
        }
    }
}
