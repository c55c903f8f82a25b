/*
 * Gives typed, final references to the company-code dialog's text field, its two buttons and its
 * root RelativeLayout, and supplies the static factories that produce them. The inflate overloads
 * turn R.layout.dialog_activity into views, and the bind overloads wrap a view that already holds
 * that layout. Both routes end in ViewDataBinding's own inflateInternal or bind, which pick the
 * concrete subclass, so callers never name it. The non-deprecated overloads differ only in passing
 * DataBindingUtil's default component.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.dialog_activity: the company-code field and its next / cancel buttons.
 */
public abstract class DialogActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelCompanyCode;

  @NonNull
  public final Button btnNextCompanyCode;

  @NonNull
  public final EditText edCompanyCode;

  @NonNull
  public final RelativeLayout relMain;

  /**
   * Subclasses hand over views they have already found in the inflated tree, and each field is
   * assigned once here. _localFieldCount tells the base class how many observable slots to track;
   * this layout's implementation passes zero.
   */
  protected DialogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelCompanyCode, Button btnNextCompanyCode, EditText edCompanyCode,
      RelativeLayout relMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCompanyCode = btnCancelCompanyCode;
    this.btnNextCompanyCode = btnNextCompanyCode;
    this.edCompanyCode = edCompanyCode;
    this.relMain = relMain;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; the binding's root is
    // still the inflated layout, not root.
    return ViewDataBinding.<DialogActivityBinding>inflateInternal(inflater, R.layout.dialog_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until a caller
    // adds it to one.
    return ViewDataBinding.<DialogActivityBinding>inflateInternal(inflater, R.layout.dialog_activity, null, false, component);
  }

  public static DialogActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_activity layout, because the cast in the
    // overload below relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from dialog_activity.
    return (DialogActivityBinding)bind(component, view, R.layout.dialog_activity);
  }
}
