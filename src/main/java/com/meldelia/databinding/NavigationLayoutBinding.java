/*
 * Exposes the nine views of navigation_layout as final fields and provides static factories that
 * either inflate that layout or bind a view already inflated from it. The overloads without a
 * component read DataBindingUtil.getDefaultComponent() and forward to the variants that take one.
 * Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.navigation_layout. PrivacyPolicyLayoutBinding holds an instance of this class as a
 * nested binding, and NavigationLayoutBindingImpl builds the concrete instance from the views it
 * maps.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.navigation_layout, the title bar every screen includes; fields hold its
 * views by id.
 */
public abstract class NavigationLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgOption;

  /**
   * Despite its name this field is a ProgressBar, so ImageView methods cannot be called on it.
   */
  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final ImageView ivAddReferral;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the views after ViewDataBinding records the root and component.
   * NavigationLayoutBindingImpl passes 0 observed fields, and it passes the views in the parameter
   * order here, which differs from its slot numbering.
   */
  protected NavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imgBack, ImageView imgLogo, ImageView imgOption,
      ProgressBar imgProgress, ImageView ivAddReferral, RelativeLayout relRight,
      TextView textRight, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgOption = imgOption;
    this.imgProgress = imgProgress;
    this.ivAddReferral = ivAddReferral;
    this.relRight = relRight;
    this.textRight = textRight;
    this.textTitle = textTitle;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated bar to root only when attachToRoot is true; root may be null, in which
    // case no parent layout params are applied.
    return ViewDataBinding.<NavigationLayoutBinding>inflateInternal(inflater, R.layout.navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller must add to a container.
    return ViewDataBinding.<NavigationLayoutBinding>inflateInternal(inflater, R.layout.navigation_layout, null, false, component);
  }

  public static NavigationLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static NavigationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from navigation_layout.
    return (NavigationLayoutBinding)bind(component, view, R.layout.navigation_layout);
  }
}
