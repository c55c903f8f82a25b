/*
 * Exposes the views of the activity_inbox layout as non-null fields: an EditText, a RecyclerView,
 * a SwipeRefreshLayout, three RelativeLayouts, a back view, a floating action menu with two
 * buttons, and the included navigation binding. The static inflate overloads build the tree from
 * R.layout.activity_inbox, and bind wraps one that already exists. The protected constructor is
 * called by a concrete subclass; it stores the views and links the included binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldelia.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class ActivityInboxBinding extends ViewDataBinding {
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

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relNoRecord;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final View viewBack;

  /**
   * Eleven arguments in field-name order. A subclass must pass them in exactly this order: several
   * share the RelativeLayout or FloatingActionButton type, so a swap would still compile.
   */
  protected ActivityInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionGroup, FloatingActionButton actionPrivate,
      FloatingActionsMenu btnFab, EditText edtSearch, RelativeLayout inboxMain,
      NavigationLayoutBinding navigationLayout, RecyclerView recyclerView,
      RelativeLayout relNoRecord, RelativeLayout relSearch, SwipeRefreshLayout swiperefresh,
      View viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGroup = actionGroup;
    this.actionPrivate = actionPrivate;
    this.btnFab = btnFab;
    this.edtSearch = edtSearch;
    this.inboxMain = inboxMain;
    this.navigationLayout = navigationLayout;
    // Sets this binding as the container of the navigation binding, so the child's rebinds are run
    // by this one.
    setContainedBinding(this.navigationLayout);
    this.recyclerView = recyclerView;
    this.relNoRecord = relNoRecord;
    this.relSearch = relSearch;
    this.swiperefresh = swiperefresh;
    this.viewBack = viewBack;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to activity_inbox; inflateInternal creates the tree and the matching
    // concrete binding.
    return ViewDataBinding.<ActivityInboxBinding>inflateInternal(inflater, R.layout.activity_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: equivalent to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree; the caller must add getRoot() to a parent, for example through
    // setContentView.
    return ViewDataBinding.<ActivityInboxBinding>inflateInternal(inflater, R.layout.activity_inbox, null, false, component);
  }

  public static ActivityInboxBinding bind(@NonNull View view) {
    // For a view tree that already exists, built from activity_inbox.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the base bind to this layout's type.
    return (ActivityInboxBinding)bind(component, view, R.layout.activity_inbox);
  }
}
