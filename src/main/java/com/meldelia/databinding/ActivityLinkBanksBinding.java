/*
 * Holds final references to the views of the linked-banks layout and creates them either by
 * inflating that layout or by binding a view already inflated from it. Each overload without a
 * component argument forwards to its sibling with DataBindingUtil.getDefaultComponent(), so every
 * path ends in inflateInternal or ViewDataBinding.bind with the same layout id. The constructor is
 * only reached through ActivityLinkBanksBindingImpl, which finds the views by id and hands them
 * in, so the fields are set once and never change.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_link_banks; navigationLayout wraps the include.
 */
public abstract class ActivityLinkBanksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final TextView tvNo;

  protected ActivityLinkBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bankList, NavigationLayoutBinding navigationLayout, TextView tvNo) {
    // The local field count sizes the observer slots of the base class; the subclass passes 1, for
    // the included navigation binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankList = bankList;
    this.navigationLayout = navigationLayout;
    // This must follow the assignment above: it registers the include's binding as a child, so its
    // rebinds run as part of this binding's passes.
    setContainedBinding(this.navigationLayout);
    this.tvNo = tvNo;
  }

  @NonNull
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLinkBanksBinding>inflateInternal(inflater, R.layout.activity_link_banks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add to a
    // window or container itself.
    return ViewDataBinding.<ActivityLinkBanksBinding>inflateInternal(inflater, R.layout.activity_link_banks, null, false, component);
  }

  public static ActivityLinkBanksBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_link_banks, for example after
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLinkBanksBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_link_banks.
    return (ActivityLinkBanksBinding)bind(component, view, R.layout.activity_link_banks);
  }
}
