/*
 * Holds typed references to the icon-change question screen's two answer buttons, its two icon
 * images and the binding of its included navigation layout, and offers static factories to inflate
 * or attach that layout. The overloads without a component take DataBindingUtil's default
 * component and call a deprecated twin typed as Object. That twin passes the fixed layout id to
 * ViewDataBinding.inflateInternal or bind. All fields are final and assigned once in the
 * constructor, so a subclass supplies views already found in the inflated tree.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_change_icon_msg; navigationLayout wraps the include.
 */
public abstract class ActivityChangeIconMsgBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoIWant;

  @NonNull
  public final Button btnYesIWant;

  /**
   * This binding assigns no drawable to either image; what they show is left to the caller.
   */
  @NonNull
  public final ImageView imgNewIcon;

  @NonNull
  public final ImageView imgOriginalIcon;

  /**
   * Kept as a binding object so the include's own bindings run with this one's.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  protected ActivityChangeIconMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNoIWant, Button btnYesIWant, ImageView imgNewIcon,
      ImageView imgOriginalIcon, NavigationLayoutBinding navigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoIWant = btnNoIWant;
    this.btnYesIWant = btnYesIWant;
    this.imgNewIcon = imgNewIcon;
    this.imgOriginalIcon = imgOriginalIcon;
    this.navigationLayout = navigationLayout;
    // Sets this binding as the include's container, so rebinds the include requests go through
    // here.
    setContainedBinding(this.navigationLayout);
  }

  @NonNull
  public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the caller need not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned root is
    // not yet in it.
    return ViewDataBinding.<ActivityChangeIconMsgBinding>inflateInternal(inflater, R.layout.activity_change_icon_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: no layout parameters from a parent and no attaching.
    return ViewDataBinding.<ActivityChangeIconMsgBinding>inflateInternal(inflater, R.layout.activity_change_icon_msg, null, false, component);
  }

  public static ActivityChangeIconMsgBinding bind(@NonNull View view) {
    // Shortcut for a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChangeIconMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_change_icon_msg.
    return (ActivityChangeIconMsgBinding)bind(component, view, R.layout.activity_change_icon_msg);
  }
}
