/*
 * Holds typed references to the splash layout's root and two images, and offers static factories
 * that inflate activity_splash or wrap a view already inflated from it. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding with R.layout.activity_splash. A concrete subclass sets the three final
 * fields once through the protected constructor.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the splash layout: the root, the background image and the logo.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSplashBackground;

  @NonNull
  public final ImageView imgSplashLogo;

  @NonNull
  public final RelativeLayout relSplashMain;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSplashBackground,
      ImageView imgSplashLogo,
      RelativeLayout relSplashMain) {
    // _localFieldCount is how many observed objects the subclass tracks; the splash implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSplashBackground = imgSplashBackground;
    this.imgSplashLogo = imgSplashLogo;
    this.relSplashMain = relSplashMain;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is built detached and gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
