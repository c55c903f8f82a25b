/*
 * Typed access to the activity_inbox1 layout: a TabLayout and a ViewPager, a floating action menu
 * with two buttons, a back view, the root RelativeLayout and the included navigation binding.
 * Instances come from two sources: the static inflate overloads, which build the tree from
 * R.layout.activity_inbox1, or bind on an existing tree. The protected constructor only stores the
 * views a subclass resolved and links the child binding.
 */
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
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityInbox1Binding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionGroup;

  @NonNull
  public final FloatingActionButton actionPrivate;

  @NonNull
  public final FloatingActionsMenu btnFab;

  @NonNull
  public final RelativeLayout inboxMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final View viewBack;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Every view argument is declared non-null by its field annotation, and _localFieldCount is
   * forwarded to the base class unchanged.
   */
  protected ActivityInbox1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionGroup, FloatingActionButton actionPrivate,
      FloatingActionsMenu btnFab, RelativeLayout inboxMain,
      NavigationLayoutBinding navigationLayout, TabLayout tablayout, View viewBack,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGroup = actionGroup;
    this.actionPrivate = actionPrivate;
    this.btnFab = btnFab;
    this.inboxMain = inboxMain;
    this.navigationLayout = navigationLayout;
    // Called right after the field is set, so the included navigation binding reports to this
    // binding as its container.
    setContainedBinding(this.navigationLayout);
    this.tablayout = tablayout;
    this.viewBack = viewBack;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards. root may be null, in which case attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class ends here or in the two-argument overload, both fixed to
    // activity_inbox1.
    return ViewDataBinding.<ActivityInbox1Binding>inflateInternal(inflater, R.layout.activity_inbox1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached, so the root view gets no layout parameters from a parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityInbox1Binding>inflateInternal(inflater, R.layout.activity_inbox1, null, false, component);
  }

  public static ActivityInbox1Binding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInbox1Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base bind keyed by activity_inbox1, then casts, because the base returns the
    // general binding type.
    return (ActivityInbox1Binding)bind(component, view, R.layout.activity_inbox1);
  }
}
