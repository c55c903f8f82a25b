/*
 * Gives typed access to the testing layout, which has no id'd views. Static factories inflate
 * R.layout.testing or map a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component, and those that take one are deprecated.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the testing layout, which holds only its root.
 */
public abstract class TestingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the root is the only view this binding keeps, and the
   * subclass holds it.
   */
  protected TestingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestingBinding>inflateInternal(inflater, R.layout.testing, root, attachToRoot, component);
  }

  @NonNull
  public static TestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestingBinding>inflateInternal(inflater, R.layout.testing, null, false, component);
  }

  public static TestingBinding bind(@NonNull View view) {
    // Maps an existing testing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestingBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from testing.
    return (TestingBinding)bind(component, view, R.layout.testing);
  }
}
