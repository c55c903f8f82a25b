/*
 * Holds typed, final references to the fifteen views of the activity_login layout and offers
 * static factories that inflate or bind that layout through the data binding library. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin calls ViewDataBinding.inflateInternal, or the
 * base bind, with R.layout.activity_login. No field is an included binding, so the constructor
 * only stores views and never calls setContainedBinding.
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
 * Binding for R.layout.activity_login; relLoginMain is the root. The screen has no navigation bar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView imgLoginMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelSignIn;

  @NonNull
  public final View leftLine;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout relLoginMain;

  @NonNull
  public final View rightLine;

  @NonNull
  public final Button tvCreateAccount;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvResetCompanyCode;

  @NonNull
  public final EditText username;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must pass the
   * views in exactly this order. _localFieldCount sizes the base class's table of observed fields;
   * the subclass passes 0 because nothing in this layout is observed.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, ImageView imgLoginMain, ImageView imgLogo, TextView labelEmail,
      TextView labelOr, TextView labelPassword, TextView labelSignIn, View leftLine,
      EditText password, RelativeLayout relLoginMain, View rightLine, Button tvCreateAccount,
      TextView tvForgetPassword, TextView tvResetCompanyCode, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.imgLoginMain = imgLoginMain;
    this.imgLogo = imgLogo;
    this.labelEmail = labelEmail;
    this.labelOr = labelOr;
    this.labelPassword = labelPassword;
    this.labelSignIn = labelSignIn;
    this.leftLine = leftLine;
    this.password = password;
    this.relLoginMain = relLoginMain;
    this.rightLine = rightLine;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvResetCompanyCode = tvResetCompanyCode;
    this.username = username;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding created for that
    // layout id. The component is handed on as given, and null is accepted.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with the parent fixed to null and attachToRoot to
    // false.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_login, for example an activity's
    // content view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
