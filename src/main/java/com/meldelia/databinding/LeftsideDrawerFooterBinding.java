/*
 * Exposes the three views of leftside_drawer_footer as final fields, together with static
 * factories that inflate the layout or bind an existing view. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the variants that take one. Those
 * variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.leftside_drawer_footer. Construction happens only through subclasses such as
 * LeftsideDrawerFooterBindingImpl, which pass the views found in the inflated tree.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the drawer footer, which holds the logout entry.
 */
public abstract class LeftsideDrawerFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final LinearLayout linDrawerFooter;

  @NonNull
  public final TextView tvLogout;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding before storing the
   * views; LeftsideDrawerFooterBindingImpl passes 0 for the count.
   */
  protected LeftsideDrawerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogout,
      LinearLayout linDrawerFooter,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogout = imgLogout;
    this.linDrawerFooter = linDrawerFooter;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned root is not
    // attached to it.
    return ViewDataBinding.<LeftsideDrawerFooterBinding>inflateInternal(inflater, R.layout.leftside_drawer_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view and its layout params are
    // built only then.
    return ViewDataBinding.<LeftsideDrawerFooterBinding>inflateInternal(inflater, R.layout.leftside_drawer_footer, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static LeftsideDrawerFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeftsideDrawerFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from leftside_drawer_footer.
    return (LeftsideDrawerFooterBinding)bind(component, view, R.layout.leftside_drawer_footer);
  }
}
