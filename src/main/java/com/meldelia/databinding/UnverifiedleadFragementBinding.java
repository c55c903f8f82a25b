/*
 * Holds typed references to the unverifiedlead_fragement views, two of which are included layouts
 * with their own bindings. Static factories inflate R.layout.unverifiedlead_fragement or map a
 * view already inflated from it. The overloads without a component use DataBindingUtil's default
 * component, and those that take one are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;

/**
 * Binding for R.layout.unverifiedlead_fragement: the referral history list, its background image,
 * the included empty view and the included totals footer.
 */
public abstract class UnverifiedleadFragementBinding extends ViewDataBinding {
  @NonNull
  public final LeadHistoryListFooterBinding footerLayout;

  @NonNull
  public final ImageView imgHistoryMain;

  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final EmptyViewBinding relNoLead;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Called by a concrete subclass, which casts each argument out of its mapped slot array.
   * _localFieldCount counts the observable slots tracked in the base class.
   */
  protected UnverifiedleadFragementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LeadHistoryListFooterBinding footerLayout, ImageView imgHistoryMain,
      RelativeLayout relMain, EmptyViewBinding relNoLead, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    // Both includes, the footer and the empty view, are registered with this binding as their
    // container, so their rebind requests are routed through it.
    setContainedBinding(this.footerLayout);
    this.imgHistoryMain = imgHistoryMain;
    this.relMain = relMain;
    this.relNoLead = relNoLead;
    setContainedBinding(this.relNoLead);
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static UnverifiedleadFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnverifiedleadFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnverifiedleadFragementBinding>inflateInternal(inflater, R.layout.unverifiedlead_fragement, root, attachToRoot, component);
  }

  @NonNull
  public static UnverifiedleadFragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnverifiedleadFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<UnverifiedleadFragementBinding>inflateInternal(inflater, R.layout.unverifiedlead_fragement, null, false, component);
  }

  public static UnverifiedleadFragementBinding bind(@NonNull View view) {
    // Maps an existing unverifiedlead_fragement view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnverifiedleadFragementBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from unverifiedlead_fragement.
    return (UnverifiedleadFragementBinding)bind(component, view, R.layout.unverifiedlead_fragement);
  }
}
