/*
 * Holds typed references to the default icon-change screen's two buttons and to the binding of its
 * included navigation layout, and offers static factories that inflate or attach that layout. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to their
 * deprecated Object-typed twins. Those twins pass the fixed layout id to
 * ViewDataBinding.inflateInternal or bind. The fields are final and set only in the constructor,
 * so a subclass must hand in views already found in the inflated tree.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_change_icon_default; navigationLayout wraps the include.
 */
public abstract class ActivityChangeIconDefaultBinding extends ViewDataBinding {
  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btYes;

  /**
   * The include is exposed as its own binding object rather than as a view.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  protected ActivityChangeIconDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btBack, Button btYes,
      NavigationLayoutBinding navigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btYes = btYes;
    this.navigationLayout = navigationLayout;
    // Makes this binding the include's container, so a rebind the include asks for is routed
    // through this binding.
    setContainedBinding(this.navigationLayout);
  }

  @NonNull
  public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new root view is returned
    // detached.
    return ViewDataBinding.<ActivityChangeIconDefaultBinding>inflateInternal(inflater, R.layout.activity_change_icon_default, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root is inflated without parent layout parameters, ready for
    // the caller to place.
    return ViewDataBinding.<ActivityChangeIconDefaultBinding>inflateInternal(inflater, R.layout.activity_change_icon_default, null, false, component);
  }

  public static ActivityChangeIconDefaultBinding bind(@NonNull View view) {
    // Same default-component shortcut as the inflate overloads, for a view that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChangeIconDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_change_icon_default.
    return (ActivityChangeIconDefaultBinding)bind(component, view, R.layout.activity_change_icon_default);
  }
}
