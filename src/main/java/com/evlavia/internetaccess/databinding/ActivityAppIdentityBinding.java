package com.evlavia.internetaccess.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the app icon layout's views (activity_app_identity): one option row
 * and one check mark per launcher alias. The generated subclass fills them from its bindings array.
 */
public abstract class ActivityAppIdentityBinding extends ViewDataBinding {
  public final ImageView checkAppLock;
  public final ImageView checkCalculator;
  public final ImageView checkCalendar;
  public final ImageView checkClock;
  public final ImageView checkDefault;
  public final ImageView checkDocuments;
  public final ImageView checkNote;
  public final LinearLayout rootLayout;
  public final LinearLayout optionAppLock;
  public final LinearLayout optionCalculator;
  public final LinearLayout optionCalendar;
  public final LinearLayout optionClock;
  public final LinearLayout optionDefault;
  public final LinearLayout optionDocuments;
  public final LinearLayout optionNote;
  /** Null when the toolbar slot in the bindings array was empty. */
  public final ToolbarBinding toolbarBinding;

  protected ActivityAppIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkAppLock, ImageView checkCalculator, ImageView checkCalendar, ImageView checkClock,
      ImageView checkDefault, ImageView checkDocuments, ImageView checkNote, LinearLayout rootLayout,
      LinearLayout optionAppLock, LinearLayout optionCalculator, LinearLayout optionCalendar,
      LinearLayout optionClock, LinearLayout optionDefault, LinearLayout optionDocuments,
      LinearLayout optionNote, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAppLock = checkAppLock;
    this.checkCalculator = checkCalculator;
    this.checkCalendar = checkCalendar;
    this.checkClock = checkClock;
    this.checkDefault = checkDefault;
    this.checkDocuments = checkDocuments;
    this.checkNote = checkNote;
    this.rootLayout = rootLayout;
    this.optionAppLock = optionAppLock;
    this.optionCalculator = optionCalculator;
    this.optionCalendar = optionCalendar;
    this.optionClock = optionClock;
    this.optionDefault = optionDefault;
    this.optionDocuments = optionDocuments;
    this.optionNote = optionNote;
    this.toolbarBinding = toolbarBinding;
  }

  // No variable or observed field is bound in this layout's expressions.
  @Override
  public boolean setVariable(int variableId, Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
