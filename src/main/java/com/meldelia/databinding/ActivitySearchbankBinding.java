/*
 * Holds typed references to the bank-search layout's views and offers the static entry points that
 * produce them. The inflate overloads build a new tree from R.layout.activity_searchbank, and the
 * bind overloads wrap one that is already built; every overload without a component forwards
 * DataBindingUtil's default component. The generated subclass maps the tree, then calls the
 * constructor with one view per parameter, along with the navigation include's binding. That
 * binding is registered as a contained child so that the two rebind together.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_searchbank: bank name and city fields, search button, result list
 * with its header and the no-result text under the included navigation bar.
 */
public abstract class ActivitySearchbankBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtBankname;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final ImageView imgLoginMain;

  @NonNull
  public final LinearLayout linRecyHeader;

  /**
   * The include's binding, not a View; each navigation view is reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relFirst;

  /**
   * Filled from slot 0 of the mapped array, so this is the root of the tree.
   */
  @NonNull
  public final RelativeLayout relLoginMain;

  /**
   * The binding sets neither a layout manager nor an adapter; the caller supplies both before the
   * list can show rows.
   */
  @NonNull
  public final RecyclerView rvSearchBank;

  @NonNull
  public final TextView textNoBank;

  /**
   * Parameters follow field-name order; the subclass pulls each one from its own slot, so the two
   * orders differ.
   */
  protected ActivitySearchbankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch, EditText edtBankname, EditText edtCity, ImageView imgLoginMain,
      LinearLayout linRecyHeader, NavigationLayoutBinding navigationLayout, RelativeLayout relFirst,
      RelativeLayout relLoginMain, RecyclerView rvSearchBank, TextView textNoBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.edtBankname = edtBankname;
    this.edtCity = edtCity;
    this.imgLoginMain = imgLoginMain;
    this.linRecyHeader = linRecyHeader;
    this.navigationLayout = navigationLayout;
    // Registers the include as a child, so its rebind requests go through this binding.
    setContainedBinding(this.navigationLayout);
    this.relFirst = relFirst;
    this.relLoginMain = relLoginMain;
    this.rvSearchBank = rvSearchBank;
    this.textNoBank = textNoBank;
  }

  /**
   * With attachToRoot false, root only provides layout params; the tree is returned detached.
   */
  @NonNull
  public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchbankBinding>inflateInternal(inflater, R.layout.activity_searchbank, root, attachToRoot, component);
  }

  /**
   * No parent: the tree gets no parent layout params until it is added somewhere.
   */
  @NonNull
  public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchbankBinding>inflateInternal(inflater, R.layout.activity_searchbank, null, false, component);
  }

  /**
   * For a tree that is already inflated, such as one set with setContentView.
   */
  public static ActivitySearchbankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form that takes a component; bind(View) reaches it with the default component.
   */
  @Deprecated
  public static ActivitySearchbankBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_searchbank.
    return (ActivitySearchbankBinding)bind(component, view, R.layout.activity_searchbank);
  }
}
