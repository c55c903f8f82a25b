/*
 * Holds typed references to the recent-chats screen: a search row with its EditText, a
 * SwipeRefreshLayout around the RecyclerView list, and a no-record block with its message. Static
 * factories either inflate R.layout.fragement_recent or wrap an existing view of that layout. They
 * all go through ViewDataBinding's inflateInternal or bind, which returns the matching concrete
 * subclass. Every field is final and fixed at construction, so the views a binding points to never
 * change for its lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldelia.R;

/**
 * Binding for R.layout.fragement_recent: search box, pull-to-refresh chat list and the
 * nothing-here text.
 */
public abstract class FragementRecentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout inboxMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relNoRecord;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvNochat;

  /**
   * Parameters arrive in alphabetical field order, not slot order. Callers must match each view to
   * its parameter carefully, because relNoLead, relSearch and inboxMain all share the
   * RelativeLayout type and a swap would still compile.
   */
  protected FragementRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, RelativeLayout inboxMain, RecyclerView recyclerView,
      RelativeLayout relNoRecord, RelativeLayout relSearch, SwipeRefreshLayout swiperefresh,
      TextView tvNochat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.inboxMain = inboxMain;
    this.recyclerView = recyclerView;
    this.relNoRecord = relNoRecord;
    this.relSearch = relSearch;
    this.swiperefresh = swiperefresh;
    this.tvNochat = tvNochat;
  }

  @NonNull
  public static FragementRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragementRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, but the binding still refers
    // to the inflated layout's own views.
    return ViewDataBinding.<FragementRecentBinding>inflateInternal(inflater, R.layout.fragement_recent, root, attachToRoot, component);
  }

  @NonNull
  public static FragementRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragementRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters until it is attached somewhere.
    return ViewDataBinding.<FragementRecentBinding>inflateInternal(inflater, R.layout.fragement_recent, null, false, component);
  }

  public static FragementRecentBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component. The view passed in must be the root of a
    // fragement_recent layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragementRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from fragement_recent.
    return (FragementRecentBinding)bind(component, view, R.layout.fragement_recent);
  }
}
