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
 * Binding for R.layout.empty_view, the "nothing to show" block; emptyView is its root.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  /**
   * This is the layout's root. A parent that includes empty_view shows or hides the block through
   * it.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView noLeadImageview;

  @NonNull
  public final TextView noLeadTextview;

  /**
   * Fields are set once here. The arguments follow the parameter order, which is not the layout's
   * order.
   */
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyView, ImageView noLeadImageview, TextView noLeadTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.noLeadImageview = noLeadImageview;
    this.noLeadTextview = noLeadTextview;
  }

  /**
   * Pass a parent so the root's layout_ attributes are resolved against it, even when not
   * attaching.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    // Pass the root itself, the view held in emptyView, not the icon or the text view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from empty_view.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
