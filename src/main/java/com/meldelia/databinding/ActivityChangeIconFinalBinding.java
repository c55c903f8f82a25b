/*
 * Holds typed references to the final icon-change screen's two buttons, its updated-icon image and
 * the binding of its included navigation layout, and offers static factories to inflate or attach
 * that layout. Each overload without a component adds DataBindingUtil's default component and
 * forwards to a deprecated Object-typed twin. That twin hands the fixed layout id to
 * ViewDataBinding.inflateInternal or bind. The final fields are set only in the constructor, so a
 * subclass must pass in views already located in the inflated tree.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_change_icon_final; navigationLayout wraps the include.
 */
public abstract class ActivityChangeIconFinalBinding extends ViewDataBinding {
  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btYes;

  /**
   * Nothing in this binding sets the image's content, so callers load the icon themselves.
   */
  @NonNull
  public final ImageView imgNewUpdatedIcon;

  /**
   * The include appears here as a child binding, not as a view.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  protected ActivityChangeIconFinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btBack, Button btYes, ImageView imgNewUpdatedIcon,
      NavigationLayoutBinding navigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btYes = btYes;
    this.imgNewUpdatedIcon = imgNewUpdatedIcon;
    this.navigationLayout = navigationLayout;
    // Registers this binding as the include's container so the include's rebind requests pass
    // through it.
    setContainedBinding(this.navigationLayout);
  }

  @NonNull
  public static ActivityChangeIconFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeIconFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the new root detached, with root used only for layout parameters.
    return ViewDataBinding.<ActivityChangeIconFinalBinding>inflateInternal(inflater, R.layout.activity_change_icon_final, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeIconFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeIconFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays unattached.
    return ViewDataBinding.<ActivityChangeIconFinalBinding>inflateInternal(inflater, R.layout.activity_change_icon_final, null, false, component);
  }

  public static ActivityChangeIconFinalBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChangeIconFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_change_icon_final.
    return (ActivityChangeIconFinalBinding)bind(component, view, R.layout.activity_change_icon_final);
  }
}
