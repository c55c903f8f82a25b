/*
 * Gives final, typed references to the views of the password recovery layout, including the
 * binding of its included navigation layout, and static ways to obtain one. The inflate overloads
 * narrow down to ViewDataBinding.inflateInternal with R.layout.activity_forgot_password. Shorter
 * forms supply the default component, a null parent and attachToRoot false. bind instead wraps a
 * view tree already inflated from that layout. A subclass hands the located views to the protected
 * constructor, which stores each one once and registers the include as contained.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binding for R.layout.activity_forgot_password; relForgotMain is the root and navigationLayout
 * wraps the include.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final Button forgetPasswordSubmit;

  @NonNull
  public final ImageView imgForgotMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelForgot;

  /**
   * leftLine and rightLine are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relForgotMain;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView termsTextview;

  /**
   * Arguments follow the field names alphabetically. For example, chkTerms is first and
   * termsTextview last, regardless of where they sit on screen.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chkTerms, EditText emailAddress, Button forgetPasswordSubmit,
      ImageView imgForgotMain, ImageView imgLogo, TextView labelEmail, TextView labelForgot,
      View leftLine, NavigationLayoutBinding navigationLayout, RelativeLayout relForgotMain,
      View rightLine, TextView termsTextview) {
    // ViewDataBinding sizes its list of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkTerms = chkTerms;
    this.emailAddress = emailAddress;
    this.forgetPasswordSubmit = forgetPasswordSubmit;
    this.imgForgotMain = imgForgotMain;
    this.imgLogo = imgLogo;
    this.labelEmail = labelEmail;
    this.labelForgot = labelForgot;
    this.leftLine = leftLine;
    this.navigationLayout = navigationLayout;
    // Registers the include as contained by this binding. It runs after the field is stored, so
    // the registered object is that field's value.
    setContainedBinding(this.navigationLayout);
    this.relForgotMain = relForgotMain;
    this.rightLine = rightLine;
    this.termsTextview = termsTextview;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with R.layout.activity_forgot_password.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root view detached.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Adds only the default component. The cast and its failure case are in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_forgot_password.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
