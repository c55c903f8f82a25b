package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_notes; navigationLayout wraps the include.
 */
public abstract class ActivityNotesBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final TextView tvNochat;

  /**
   * Parameters come in field-name order. navigationLayout is the include's binding, not its root
   * view.
   */
  protected ActivityNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationLayoutBinding navigationLayout, TextView tvNochat) {
    // _localFieldCount comes from the implementation subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationLayout = navigationLayout;
    // Registers the included binding as a child so invalidation and lifecycle reach it.
    setContainedBinding(this.navigationLayout);
    this.tvNochat = tvNochat;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_notes. A view that already has a binding gets that
   * binding back.
   */
  public static ActivityNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_notes.
    return (ActivityNotesBinding)bind(component, view, R.layout.activity_notes);
  }
}
