/*
 * Holds typed references to a custom toolbar: an AppBarLayout with a back icon, a title, a logo, a
 * progress spinner and a right-hand text. The root RelativeLayout is not exposed here. Static
 * inflate and bind methods resolve R.layout.layout_custom_toolbar through ViewDataBinding's
 * inflateInternal or bind, which return the matching subclass instance. The fields are final and
 * set once in the constructor.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the stand-alone toolbar layout.
 */
public abstract class LayoutCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in field order, which is not the order the implementation's slot map uses. The
   * two TextViews, textRight and textTitle, share a type, so swapping them would compile but show
   * the wrong text.
   */
  protected LayoutCustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      ImageView imgBack,
      ImageView imgLogo,
      ProgressBar imgProgress,
      TextView textRight,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgProgress = imgProgress;
    this.textRight = textRight;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root immediately; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<LayoutCustomToolbarBinding>inflateInternal(inflater, R.layout.layout_custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The toolbar is inflated without a parent, so it has no container layout parameters until it
    // is added to a view.
    return ViewDataBinding.<LayoutCustomToolbarBinding>inflateInternal(inflater, R.layout.layout_custom_toolbar, null, false, component);
  }

  public static LayoutCustomToolbarBinding bind(@NonNull View view) {
    // The default component is used; the view must be the root of a layout_custom_toolbar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from layout_custom_toolbar.
    return (LayoutCustomToolbarBinding)bind(component, view, R.layout.layout_custom_toolbar);
  }
}
