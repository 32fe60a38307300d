/*
 * Binds the toolbar layout by resolving eleven child views under a RelativeLayout root and
 * exposing them as final fields. bind looks up each id in a fixed order inside a labeled block.
 * The first missing view breaks out of the block with id still holding that view's id, which
 * becomes the name in the thrown exception. getRoot hands back the root given to bind.
 */
package com.evlavia.internetaccess.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

/**
 * View binding for the toolbar layout.
 */
public final class ToolbarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView backButton;

  public final ImageView closeSearchButton;

  public final ImageView filterButton;

  public final ImageView menuButton;

  public final ImageView premiumButton;

  public final ImageView searchButton;

  public final ImageView supportButton;

  public final LinearLayout rightIconsContainer;

  public final FrameLayout toolbarSearchContainer;

  public final EditText toolbarSearchInput;

  public final TextView toolbarTitle;

  /**
   * Stores the views as given; bind, the creation path shown, calls this only after every lookup
   * has found its view.
   */
  public ToolbarBinding(RelativeLayout rootView, ImageView backButton,
      ImageView closeSearchButton, ImageView filterButton,
      ImageView menuButton, ImageView premiumButton,
      ImageView searchButton, ImageView supportButton,
      LinearLayout rightIconsContainer, FrameLayout toolbarSearchContainer,
      EditText toolbarSearchInput, TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeSearchButton = closeSearchButton;
    this.filterButton = filterButton;
    this.menuButton = menuButton;
    this.premiumButton = premiumButton;
    this.searchButton = searchButton;
    this.supportButton = supportButton;
    this.rightIconsContainer = rightIconsContainer;
    this.toolbarSearchContainer = toolbarSearchContainer;
    this.toolbarSearchInput = toolbarSearchInput;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor. bind casts the given root to
    // RelativeLayout, so a root of another type fails with ClassCastException there.
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    // Looks up every required child view; throws naming the first one that is missing.
    int id;
    // The label lets a failed lookup jump straight to the error code below; each id is assigned
    // before its lookup so that, at the break, id names the missing view.
    missingId: {
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookup order decides which view is reported: if btn_back is found but btn_close_search is
      // not, id is R.id.btn_close_search at the break and the message names that view.
      id = R.id.btn_close_search;
      ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      ImageView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.btn_support;
      ImageView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.right_icons_container;
      LinearLayout rightIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_search_container;
      FrameLayout toolbarSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_search_input;
      EditText toolbarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchInput == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is cast to RelativeLayout
      // here.
      return new ToolbarBinding((RelativeLayout) rootView, backButton, closeSearchButton,
          filterButton, menuButton, premiumButton, searchButton, supportButton, rightIconsContainer,
          toolbarSearchContainer, toolbarSearchInput, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the missing view's name, so no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
