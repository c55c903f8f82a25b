/*
 * Abstract data-binding class for the card details screen. It holds final references to the
 * layout's views and to the included navigation header's binding. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_card_details.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(); the deprecated ones
 * take the component as Object. ActivityCardDetailsBindingImpl maps the inflated views into these
 * fields.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_card_details; header wraps the included navigation_layout.
 */
public abstract class ActivityCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayoutBinding header;

  @NonNull
  public final ImageView imgMonitoringMain;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvTerms;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityCardDetailsBindingImpl passes 1, for the header.
   */
  protected ActivityCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationLayoutBinding header, ImageView imgMonitoringMain, LinearLayout llDescription,
      TextView tvDescription, TextView tvDetails, TextView tvDisclaimer,
      TextView tvShortDescription, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the header's container, so the header's rebind requests and pending
    // bindings are handled through this binding.
    setContainedBinding(this.header);
    this.imgMonitoringMain = imgMonitoringMain;
    this.llDescription = llDescription;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvDisclaimer = tvDisclaimer;
    this.tvShortDescription = tvShortDescription;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot true, the inflated tree is added to root; in every case the
    // binding for the new views is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardDetailsBinding>inflateInternal(inflater, R.layout.activity_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root element's layout params are not resolved against a
    // container and the view is attached nowhere.
    return ViewDataBinding.<ActivityCardDetailsBinding>inflateInternal(inflater, R.layout.activity_card_details, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_card_details, for example by setContentView,
   * instead of inflating a new one.
   */
  public static ActivityCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_card_details.
    return (ActivityCardDetailsBinding)bind(component, view, R.layout.activity_card_details);
  }
}
