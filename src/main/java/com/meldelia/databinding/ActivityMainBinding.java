/*
 * Exposes the views and nested bindings of activity_main: a DrawerLayout root, a drawer panel with
 * its list, and the child bindings of three included layouts. The constructor stores each field
 * and registers every include with setContainedBinding, so this binding is recorded as their
 * container. The static inflate and bind overloads resolve R.layout.activity_main and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the main screen: the drawer, its app bar include and the drawer panel with its header
 * and footer includes.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final LeftsideDrawerFooterBinding drawerFooter;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvDrawerMenu;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final LeftSideProfileHeaderBinding profileHeader;

  /**
   * The three included bindings arrive already built by the subclass. The subclass passes 3 as
   * _localFieldCount, one per include.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMain,
      LeftsideDrawerFooterBinding drawerFooter,
      DrawerLayout drawerLayout,
      ListView lvDrawerMenu,
      LinearLayout navView,
      LeftSideProfileHeaderBinding profileHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    // Each include is registered immediately after its field is set, which is why assignments and
    // setContainedBinding calls alternate here.
    setContainedBinding(this.appBarMain);
    this.drawerFooter = drawerFooter;
    setContainedBinding(this.drawerFooter);
    this.drawerLayout = drawerLayout;
    this.lvDrawerMenu = lvDrawerMenu;
    this.navView = navView;
    this.profileHeader = profileHeader;
    setContainedBinding(this.profileHeader);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding created for that
    // layout id, passing the component on unchanged.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the result is detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_main, and the cast relies on that.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
