/*
 * Gives typed, non-null handles to the views of the activity_group layout: an EditText, a
 * RecyclerView, three RelativeLayouts, a back view, a floating action menu with one button, and
 * the nested binding of the included navigation layout. Callers get an instance in one of two
 * ways: the static inflate overloads build the tree from R.layout.activity_group, and bind wraps a
 * tree that already exists. A concrete subclass fills every field through the protected
 * constructor.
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

public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionGroup;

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
  public final View viewBack;

  /**
   * Subclasses pass views already located in the inflated tree, and _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionGroup, FloatingActionsMenu btnFab, EditText edtSearch,
      RelativeLayout inboxMain, NavigationLayoutBinding navigationLayout,
      RecyclerView recyclerView, RelativeLayout relNoRecord, RelativeLayout relSearch,
      View viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGroup = actionGroup;
    this.btnFab = btnFab;
    this.edtSearch = edtSearch;
    this.inboxMain = inboxMain;
    this.navigationLayout = navigationLayout;
    // Makes this binding the container of the navigation binding, so rebind requests from the
    // included layout are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.navigationLayout);
    this.recyclerView = recyclerView;
    this.relNoRecord = relNoRecord;
    this.relSearch = relSearch;
    this.viewBack = viewBack;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload. With attachToRoot
    // false, the caller must still add the returned root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_group and returns the binding built for it. With a
    // non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated detached and without layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, null, false, component);
  }

  public static ActivityGroupBinding bind(@NonNull View view) {
    // Use this when the tree was inflated elsewhere; the view passed in is the root of an
    // activity_group layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding built for activity_group, so the result is
    // cast back to this type.
    return (ActivityGroupBinding)bind(component, view, R.layout.activity_group);
  }
}
