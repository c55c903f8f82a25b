/*
 * Exposes the six views of the lead_history_list_footer layout as final fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument reads DataBindingUtil.getDefaultComponent() and forwards
 * to the variant that takes one. That variant calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.lead_history_list_footer. The constructor is protected on an
 * abstract class, so instances are always subclasses such as LeadHistoryListFooterBindingImpl,
 * which pass in the views they located.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.lead_history_list_footer, the totals footer under the referral history
 * lists; listBottomLayout is its root.
 */
public abstract class LeadHistoryListFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomAmountTextview;

  @NonNull
  public final RelativeLayout bottomHeaderLayout;

  @NonNull
  public final TextView bottomHeaderTitleTextview;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomMessageTextview;

  @NonNull
  public final LinearLayout listBottomLayout;

  /**
   * Hands the component, root view and observed-field count to ViewDataBinding, then stores the
   * views. LeadHistoryListFooterBindingImpl passes 0 for the count because this layout observes
   * nothing, and it supplies the views from the slots found by mapBindings.
   */
  protected LeadHistoryListFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomAmountTextview, RelativeLayout bottomHeaderLayout,
      TextView bottomHeaderTitleTextview, RelativeLayout bottomLayout,
      TextView bottomMessageTextview, LinearLayout listBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAmountTextview = bottomAmountTextview;
    this.bottomHeaderLayout = bottomHeaderLayout;
    this.bottomHeaderTitleTextview = bottomHeaderTitleTextview;
    this.bottomLayout = bottomLayout;
    this.bottomMessageTextview = bottomMessageTextview;
    this.listBottomLayout = listBottomLayout;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which stays null unless the app installed
   * one through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LeadHistoryListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LeadHistoryListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the footer layout and adds it to root only when attachToRoot is
    // true. It returns the binding the library built for the new view tree. With a null root, no
    // parent layout params are applied to the footer's root.
    return ViewDataBinding.<LeadHistoryListFooterBinding>inflateInternal(inflater, R.layout.lead_history_list_footer, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static LeadHistoryListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LeadHistoryListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root, so the caller must add binding.getRoot() to
    // a parent itself.
    return ViewDataBinding.<LeadHistoryListFooterBinding>inflateInternal(inflater, R.layout.lead_history_list_footer, null, false, component);
  }

  /**
   * Uses the default component to return the binding for a view tree that was already inflated
   * from this layout.
   */
  public static LeadHistoryListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LeadHistoryListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from lead_history_list_footer.
    return (LeadHistoryListFooterBinding)bind(component, view, R.layout.lead_history_list_footer);
  }
}
