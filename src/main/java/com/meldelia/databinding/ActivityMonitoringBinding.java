/*
 * Exposes the views of activity_monitoring. These include a GridView, a RecyclerView, an image and
 * a text view with their own ids, a RelativeLayout, and the binding of the included navigation
 * layout. The constructor stores each field and registers the include with setContainedBinding.
 * The static inflate and bind overloads resolve R.layout.activity_monitoring and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_monitoring, shared by the monitoring and write-a-review screens;
 * navigationLayout wraps the include.
 */
public abstract class ActivityMonitoringBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgMonitoringMain;

  @NonNull
  public final GridView lstLink;

  /**
   * This field is a binding, not a view; its root view is reachable through its getRoot().
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final ImageView noLeadImageview;

  @NonNull
  public final TextView noLeadTextview;

  @NonNull
  public final RecyclerView rvMonitoringWriteAReview;

  /**
   * The subclass passes 1 as _localFieldCount, because the navigation include is the only observed
   * field.
   */
  protected ActivityMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyView, ImageView imgMonitoringMain, GridView lstLink,
      NavigationLayoutBinding navigationLayout, ImageView noLeadImageview, TextView noLeadTextview,
      RecyclerView rvMonitoringWriteAReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgMonitoringMain = imgMonitoringMain;
    this.lstLink = lstLink;
    this.navigationLayout = navigationLayout;
    // This is the only setContainedBinding call here, because navigationLayout is the only
    // included binding among the fields.
    setContainedBinding(this.navigationLayout);
    this.noLeadImageview = noLeadImageview;
    this.noLeadTextview = noLeadTextview;
    this.rvMonitoringWriteAReview = rvMonitoringWriteAReview;
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_monitoring and returns the binding created for
    // that layout id, passing the component on unchanged.
    return ViewDataBinding.<ActivityMonitoringBinding>inflateInternal(inflater, R.layout.activity_monitoring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityMonitoringBinding>inflateInternal(inflater, R.layout.activity_monitoring, null, false, component);
  }

  public static ActivityMonitoringBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_monitoring, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMonitoringBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_monitoring.
    return (ActivityMonitoringBinding)bind(component, view, R.layout.activity_monitoring);
  }
}
