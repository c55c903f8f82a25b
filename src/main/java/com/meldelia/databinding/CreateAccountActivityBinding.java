/*
 * Exposes the create_account_activity views as final, non-null fields so screen code can read and
 * wire them directly. A concrete subclass walks the inflated tree and calls the protected
 * constructor with each view in alphabetical order of field name; the constructor stores them and
 * registers the navigation include as a child binding. The static inflate and bind overloads fill
 * in DataBindingUtil's default component where none is given and forward to ViewDataBinding with
 * R.layout.create_account_activity.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.create_account_activity: the sign-up fields with their wrappers, the terms
 * row, the create / send-code / social buttons and the included navigation bar.
 */
public abstract class CreateAccountActivityBinding extends ViewDataBinding {
  /**
   * btnFacebook, btnGplus and btnSendOtp are exposed as plain Buttons; no click handling is set by
   * the binding, so screen code attaches it.
   */
  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGplus;

  @NonNull
  public final Button btnSendOtp;

  /**
   * The subclass casts its view to AppCompatCheckBox, so the layout's widget must be that class or
   * a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox chkTerms;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final EditText confirmPasswordText;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView imgCreateAccMain;

  @NonNull
  public final EditText lastName;

  /**
   * A child binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final RelativeLayout relAllowTreamsConditions;

  @NonNull
  public final RelativeLayout relCityText;

  @NonNull
  public final RelativeLayout relConfirmPasswordText;

  @NonNull
  public final RelativeLayout relEmailText;

  @NonNull
  public final RelativeLayout relFirstName;

  @NonNull
  public final RelativeLayout relLastName;

  /**
   * The layout's root view; the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout relMainCreateAccount;

  @NonNull
  public final RelativeLayout relPasswordText;

  @NonNull
  public final RelativeLayout relPhoneText;

  @NonNull
  public final RelativeLayout relStateText;

  @NonNull
  public final RelativeLayout relStreetBottomText;

  @NonNull
  public final RelativeLayout relStreetTopText;

  @NonNull
  public final RelativeLayout relZipText;

  @NonNull
  public final EditText stateText;

  @NonNull
  public final EditText streetBottomText;

  @NonNull
  public final EditText streetTopText;

  /**
   * termsTextview, textOr and tvEmailMessage are TextViews that the binding gives no text, so
   * their content comes from the layout or from screen code.
   */
  @NonNull
  public final TextView termsTextview;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView tvEmailMessage;

  @NonNull
  public final EditText zipText;

  /**
   * _localFieldCount is the number of observed objects; the subclass passes 1, for the navigation
   * binding. The parameters run in the same alphabetical order as the fields.
   */
  protected CreateAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFacebook, Button btnGplus, Button btnSendOtp, AppCompatCheckBox chkTerms,
      EditText cityText, EditText confirmPasswordText, Button createAccountButton,
      EditText emailText, EditText firstName, ImageView imgCreateAccMain, EditText lastName,
      NavigationLayoutBinding navigationLayout, EditText passwordText, EditText phoneText,
      RelativeLayout relAllowTreamsConditions, RelativeLayout relCityText,
      RelativeLayout relConfirmPasswordText, RelativeLayout relEmailText,
      RelativeLayout relFirstName, RelativeLayout relLastName, RelativeLayout relMainCreateAccount,
      RelativeLayout relPasswordText, RelativeLayout relPhoneText, RelativeLayout relStateText,
      RelativeLayout relStreetBottomText, RelativeLayout relStreetTopText,
      RelativeLayout relZipText, EditText stateText, EditText streetBottomText,
      EditText streetTopText, TextView termsTextview, TextView textOr, TextView tvEmailMessage,
      EditText zipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGplus = btnGplus;
    this.btnSendOtp = btnSendOtp;
    this.chkTerms = chkTerms;
    this.cityText = cityText;
    this.confirmPasswordText = confirmPasswordText;
    this.createAccountButton = createAccountButton;
    this.emailText = emailText;
    this.firstName = firstName;
    this.imgCreateAccMain = imgCreateAccMain;
    this.lastName = lastName;
    this.navigationLayout = navigationLayout;
    // Registers the include as this binding's child; it reads the field assigned on the line
    // before, so the order of these two lines matters.
    setContainedBinding(this.navigationLayout);
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.relAllowTreamsConditions = relAllowTreamsConditions;
    this.relCityText = relCityText;
    this.relConfirmPasswordText = relConfirmPasswordText;
    this.relEmailText = relEmailText;
    this.relFirstName = relFirstName;
    this.relLastName = relLastName;
    this.relMainCreateAccount = relMainCreateAccount;
    this.relPasswordText = relPasswordText;
    this.relPhoneText = relPhoneText;
    this.relStateText = relStateText;
    this.relStreetBottomText = relStreetBottomText;
    this.relStreetTopText = relStreetTopText;
    this.relZipText = relZipText;
    this.stateText = stateText;
    this.streetBottomText = streetBottomText;
    this.streetTopText = streetTopText;
    this.termsTextview = termsTextview;
    this.textOr = textOr;
    this.tvEmailMessage = tvEmailMessage;
    this.zipText = zipText;
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountActivityBinding>inflateInternal(inflater, R.layout.create_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so no parent-derived layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAccountActivityBinding>inflateInternal(inflater, R.layout.create_account_activity, null, false, component);
  }

  public static CreateAccountActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the plain inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from create_account_activity.
    return (CreateAccountActivityBinding)bind(component, view, R.layout.create_account_activity);
  }
}
