/*
 * Exposes the user-list layout's views and its nested navigation binding as final, non-null
 * fields, and offers static factories that inflate activity_user_list or wrap a view already
 * inflated from it. Overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding with the layout id. The
 * protected constructor, called by a concrete subclass, stores each reference once and registers
 * the navigation binding as a contained child of this one.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

/**
 * Binding for R.layout.activity_user_list: the user picker with its search box, list, empty notice,
 * floating group/private menu and the included navigation bar.
 */
public abstract class ActivityUserListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionGroup;

  @NonNull
  public final FloatingActionButton actionPrivate;

  @NonNull
  public final FloatingActionsMenu btnFab;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout inboxMain;

  /**
   * A binding, not a view: the included layout's own views are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relNoRecord;

  @NonNull
  public final RelativeLayout relSearch;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBack;

  /**
   * The parameters run in alphabetical order of field name, matching the field list, and a
   * subclass must pass its views in this order.
   */
  protected ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionGroup, FloatingActionButton actionPrivate,
      FloatingActionsMenu btnFab, EditText edtSearch, RelativeLayout inboxMain,
      NavigationLayoutBinding navigationLayout, RecyclerView recyclerView,
      RelativeLayout relNoRecord, RelativeLayout relSearch, View viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGroup = actionGroup;
    this.actionPrivate = actionPrivate;
    this.btnFab = btnFab;
    this.edtSearch = edtSearch;
    this.inboxMain = inboxMain;
    this.navigationLayout = navigationLayout;
    // Registration reads the field just assigned, so it must come after that line; the base class
    // then treats the include as part of this binding.
    setContainedBinding(this.navigationLayout);
    this.recyclerView = recyclerView;
    this.relNoRecord = relNoRecord;
    this.relSearch = relSearch;
    this.viewBack = viewBack;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so no parent-derived layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, null, false, component);
  }

  public static ActivityUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_user_list.
    return (ActivityUserListBinding)bind(component, view, R.layout.activity_user_list);
  }
}
