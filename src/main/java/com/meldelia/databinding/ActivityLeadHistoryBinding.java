package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.meldelia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_lead_history; relLeadHistory is the root and navigationLayout
 * wraps the include.
 */
public abstract class ActivityLeadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relLeadHistory;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are stored in declaration order; _localFieldCount sizes the base class's table of
   * observed local fields.
   */
  protected ActivityLeadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationLayoutBinding navigationLayout, RelativeLayout relLeadHistory, TabLayout tabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationLayout = navigationLayout;
    // Registers the included binding as a child so invalidation and lifecycle reach it.
    setContainedBinding(this.navigationLayout);
    this.relLeadHistory = relLeadHistory;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot false, root only supplies layout params; the default component is used.
   */
  @NonNull
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the binding class for activity_lead_history.
    return ViewDataBinding.<ActivityLeadHistoryBinding>inflateInternal(inflater, R.layout.activity_lead_history, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ActivityLeadHistoryBinding>inflateInternal(inflater, R.layout.activity_lead_history, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityLeadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLeadHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_lead_history.
    return (ActivityLeadHistoryBinding)bind(component, view, R.layout.activity_lead_history);
  }
}
