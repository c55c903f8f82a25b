/*
 * Declares a typed handle for each view of the reset-password layout, plus static factories that
 * either inflate a new tree or wrap one that already exists. Every overload without a component
 * argument forwards DataBindingUtil's default component, and each one ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_reset_password.
 * Only the generated subclass calls the constructor: it pulls each view from its mapped slot array
 * and passes it here in parameter order. The included navigation bar arrives as its own binding
 * object and is registered as a child.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the reset-password screen reached from the forgot-password reply.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOtpCode;

  @NonNull
  public final ImageView imgResetPasswordMain;

  /**
   * The include's binding object, not a View; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  /**
   * Slot 0 of the mapped array, so the root of the inflated tree; the subclass clears its tag
   * after mapping.
   */
  @NonNull
  public final RelativeLayout relResetPasswordMain;

  @NonNull
  public final TextView tvResetPasswordMessage;

  /**
   * Parameters follow field-name order, not slot order; _localFieldCount sizes the base class's
   * table of observed fields, and the subclass passes 1 for the included binding.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPassword,
      EditText edtConfirmPassword,
      EditText edtNewPassword,
      EditText edtOtpCode,
      ImageView imgResetPasswordMain,
      NavigationLayoutBinding navigationLayout,
      RelativeLayout relResetPasswordMain,
      TextView tvResetPasswordMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPassword = btnResetPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOtpCode = edtOtpCode;
    this.imgResetPasswordMain = imgResetPasswordMain;
    this.navigationLayout = navigationLayout;
    // Links the include to this binding, so a rebind the navigation bar asks for is scheduled
    // through this binding rather than on its own.
    setContainedBinding(this.navigationLayout);
    this.relResetPasswordMain = relResetPasswordMain;
    this.tvResetPasswordMessage = tvResetPasswordMessage;
  }

  /**
   * With attachToRoot false, the root still supplies layout params to the new tree but does not
   * receive it as a child.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated along with the other component overloads; the overloads without a component reach
   * it with the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  /**
   * No parent at all: the tree gets no parent layout params until the caller sets it as content or
   * adds it to a container.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated, for example one passed to setContentView, instead of
   * inflating a new one.
   */
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_reset_password.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
