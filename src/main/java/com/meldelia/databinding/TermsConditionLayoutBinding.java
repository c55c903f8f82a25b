/*
 * Holds typed references to the terms_condition_layout views and offers static factories that
 * inflate that layout or map a view already inflated from it. Each factory ends in a
 * ViewDataBinding helper keyed on R.layout.terms_condition_layout. The overloads without a
 * component pass DataBindingUtil's default component, and those that take one are deprecated.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.terms_condition_layout: the terms text, the background image and the
 * included navigation bar.
 */
public abstract class TermsConditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTermsMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relTermsMain;

  @NonNull
  public final TextView termsConditionTextview;

  /**
   * Called by the concrete subclass, which passes in the views cast from its mapped slots.
   */
  protected TermsConditionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTermsMain, NavigationLayoutBinding navigationLayout, RelativeLayout relTermsMain,
      TextView termsConditionTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTermsMain = imgTermsMain;
    this.navigationLayout = navigationLayout;
    // Makes this binding the container of the navigation include, so the include's rebind requests
    // are routed through it.
    setContainedBinding(this.navigationLayout);
    this.relTermsMain = relTermsMain;
    this.termsConditionTextview = termsConditionTextview;
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsConditionLayoutBinding>inflateInternal(inflater, R.layout.terms_condition_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<TermsConditionLayoutBinding>inflateInternal(inflater, R.layout.terms_condition_layout, null, false, component);
  }

  public static TermsConditionLayoutBinding bind(@NonNull View view) {
    // Maps an existing terms_condition_layout view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsConditionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from terms_condition_layout.
    return (TermsConditionLayoutBinding)bind(component, view, R.layout.terms_condition_layout);
  }
}
