/*
 * Exposes the views of a layout made of a search field and a list, together with the factories
 * that inflate or wrap it. Each factory forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_select_salesrep, and the overloads without a
 * component substitute DataBindingUtil's default component. The generated subclass supplies every
 * view through the constructor, and the navigation include is attached as a contained binding.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the searchable list screen shared by the sales-rep and product pickers.
 */
public abstract class ActivitySelectSalesrepBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  /**
   * The include's own binding object; navigation views are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  /**
   * The binding attaches no adapter or layout manager to this list; the caller sets both.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Taken from slot 0 of the mapped array, so this is the root view.
   */
  @NonNull
  public final RelativeLayout relProductItem;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final TextView tvNochat;

  /**
   * Parameters are in field-name order, which is not the slot order the subclass reads.
   */
  protected ActivitySelectSalesrepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch,
      NavigationLayoutBinding navigationLayout,
      RecyclerView productsList,
      RelativeLayout relProductItem,
      RelativeLayout topSearchLayout,
      TextView tvNochat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.navigationLayout = navigationLayout;
    // Makes this binding the include's container, so the include's rebind requests are routed
    // through here.
    setContainedBinding(this.navigationLayout);
    this.productsList = productsList;
    this.relProductItem = relProductItem;
    this.topSearchLayout = topSearchLayout;
    this.tvNochat = tvNochat;
  }

  /**
   * root supplies layout params; with attachToRoot false the tree is not added to it.
   */
  @NonNull
  public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSalesrepBinding>inflateInternal(inflater, R.layout.activity_select_salesrep, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree has no parent layout params.
   */
  @NonNull
  public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSalesrepBinding>inflateInternal(inflater, R.layout.activity_select_salesrep, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated rather than building a new one.
   */
  public static ActivitySelectSalesrepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; reached from bind(View) with the default component.
   */
  @Deprecated
  public static ActivitySelectSalesrepBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_select_salesrep.
    return (ActivitySelectSalesrepBinding)bind(component, view, R.layout.activity_select_salesrep);
  }
}
