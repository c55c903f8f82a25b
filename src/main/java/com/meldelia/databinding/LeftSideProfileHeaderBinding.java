/*
 * Holds the four views of left_side_profile_header as final fields and offers static factories
 * that build the binding, either by inflating that layout or by binding an existing view. The
 * overloads without a component read DataBindingUtil.getDefaultComponent() and forward to the
 * variants that take one. Those variants call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.left_side_profile_header. Only subclasses such as
 * LeftSideProfileHeaderBindingImpl can construct it.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the drawer header: the user's picture, name and email.
 */
public abstract class LeftSideProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProfileHeader;

  @NonNull
  public final RelativeLayout relProfileHeader;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Lets ViewDataBinding record the root and component before the views are stored.
   * _localFieldCount is the number of observable slots, and LeftSideProfileHeaderBindingImpl sets
   * it to 0.
   */
  protected LeftSideProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProfileHeader,
      RelativeLayout relProfileHeader,
      TextView tvProfileEmail,
      TextView tvProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfileHeader = imgProfileHeader;
    this.relProfileHeader = relProfileHeader;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
  }

  @NonNull
  public static LeftSideProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftSideProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root comes back unattached, but root is still used to
    // build its layout params.
    return ViewDataBinding.<LeftSideProfileHeaderBinding>inflateInternal(inflater, R.layout.left_side_profile_header, root, attachToRoot, component);
  }

  @NonNull
  public static LeftSideProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftSideProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root's layout width and height take effect only once the root
    // is added to a parent.
    return ViewDataBinding.<LeftSideProfileHeaderBinding>inflateInternal(inflater, R.layout.left_side_profile_header, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static LeftSideProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeftSideProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from left_side_profile_header.
    return (LeftSideProfileHeaderBinding)bind(component, view, R.layout.left_side_profile_header);
  }
}
