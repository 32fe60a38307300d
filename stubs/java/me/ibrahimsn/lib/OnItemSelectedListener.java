/*
 * Stand-in for SmoothBottomBar's OnItemSelectedListener (the library is not served here): told
 * the position of the tab the user picked.
 */
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
