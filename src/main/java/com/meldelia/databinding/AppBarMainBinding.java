/*
 * Holds typed references to the app-bar layout's toolbar, images, progress bar and text views, and
 * provides static factories that inflate app_bar_main or look up the binding for a view that
 * already exists. The constructor just stores the views it is given. No field holds an included
 * binding, so nothing is linked as a contained binding. Overloads without a component argument
 * pass DataBindingUtil's default component to the overload that takes one.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appbarHome;

  @NonNull
  public final LinearLayout coordinateLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final ImageView imgNavigationRight;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final ImageView ivWalletLogin;

  @NonNull
  public final TextView textAppBarBadgeCount;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views arrive in alphabetical order of field name, and subclasses must pass them in that order
   * or the assignments land on the wrong fields.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appbarHome, LinearLayout coordinateLayout, FrameLayout frame, FrameLayout frameLayout1,
      ImageView imgLogo, ImageView imgNavigation, ImageView imgNavigationRight,
      ProgressBar imgProgress, ImageView ivWalletLogin, TextView textAppBarBadgeCount,
      RelativeLayout toolbar, TextView txtTitle) {
    // _localFieldCount is handed to the superclass as the number of observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarHome = appbarHome;
    this.coordinateLayout = coordinateLayout;
    this.frame = frame;
    this.frameLayout1 = frameLayout1;
    this.imgLogo = imgLogo;
    this.imgNavigation = imgNavigation;
    this.imgNavigationRight = imgNavigationRight;
    this.imgProgress = imgProgress;
    this.ivWalletLogin = ivWalletLogin;
    this.textAppBarBadgeCount = textAppBarBadgeCount;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters, but the inflated view is
    // not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates app_bar_main and returns its binding, cast to this type.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching gives an unattached view that the caller adds itself.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    // Uses the default component to find the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from app_bar_main.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
