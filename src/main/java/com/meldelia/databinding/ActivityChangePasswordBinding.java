/*
 * Holds typed references to the change-password screen's three password fields, its button, its
 * image, its main container and the binding of its included navigation layout. It also offers
 * static factories that inflate or attach that layout. The overloads without a component take
 * DataBindingUtil's default component and forward to deprecated Object-typed twins, which pass the
 * fixed layout id to ViewDataBinding.inflateInternal or bind. Every field is final and set once in
 * the constructor, so a subclass hands in views already found in the inflated tree.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the change-password screen.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  /**
   * None of the three EditTexts gets text or listeners from this binding; reading and checking
   * them is the caller's job.
   */
  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final ImageView imgChangePasswordMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  /**
   * Filled from slot 0, the view that holds the include, and its tag is cleared after mapping.
   */
  @NonNull
  public final RelativeLayout relChangePasswordMain;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword,
      EditText edtConfirmPassword,
      EditText edtNewPassword,
      EditText edtOldPassword,
      ImageView imgChangePasswordMain,
      NavigationLayoutBinding navigationLayout,
      RelativeLayout relChangePasswordMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.imgChangePasswordMain = imgChangePasswordMain;
    this.navigationLayout = navigationLayout;
    // Makes this binding the include's container, so the include's rebind requests route through
    // it.
    setContainedBinding(this.navigationLayout);
    this.relChangePasswordMain = relChangePasswordMain;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root stays
    // detached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is inflated without parent layout parameters and is not attached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
