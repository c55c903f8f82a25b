/*
 * Gives typed access to the settings layout's views, 35 handles in all, one of them the navigation
 * include's binding and the rest plain views, plus static factories that produce the binding. The
 * inflate overloads create a new tree from R.layout.activity_setting, and the bind overloads wrap
 * an existing one; those without a component forward DataBindingUtil's default component. The
 * constructor runs only from the generated subclass, which maps the tree and passes every view in
 * parameter order. The class declares no variable setters, so values go in and out through the
 * views directly: text through the EditTexts, images through the ImageViews, and visibility
 * through the layouts and the progress bar. The navigation include is registered as a contained
 * binding so the two rebind together.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_setting: profile photo, the profile fields with their wrappers,
 * the payout id and the change-password / how-it-works / log-out rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Plain RelativeLayout handle; this class itself gives it no role beyond that of a view.
   */
  @NonNull
  public final RelativeLayout activitySetting;

  /**
   * The address, name, phone and email fields are EditTexts; the caller reads and sets their text.
   */
  @NonNull
  public final EditText cityText;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final EditText fnameText;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogout;

  /**
   * A CircleImageView, an ImageView subclass from that library that draws its image cropped to a
   * circle.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final EditText lnameText;

  /**
   * The include's binding rather than a View; navigation views are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  /**
   * An EditText like the profile fields; nothing here sets an input type or masks the text.
   */
  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText patText;

  @NonNull
  public final EditText phoneText;

  /**
   * The binding never shows or hides this bar; the caller sets its visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The change-password, how-it-works, log-out and settings rows are separate handles from the
   * TextViews and ImageViews with similar names, so a click listener has to be set on whichever
   * view should receive it.
   */
  @NonNull
  public final RelativeLayout relChangepassword;

  /**
   * The rel*Text layouts and the EditTexts with matching names are kept as separate handles;
   * nothing in this class links one to the other.
   */
  @NonNull
  public final RelativeLayout relCityText;

  @NonNull
  public final RelativeLayout relEmailText;

  @NonNull
  public final RelativeLayout relFnameText;

  @NonNull
  public final RelativeLayout relHowwork;

  @NonNull
  public final RelativeLayout relLnameText;

  @NonNull
  public final RelativeLayout relLogOut;

  @NonNull
  public final RelativeLayout relPhoneText;

  @NonNull
  public final RelativeLayout relSettings;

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
   * Label handles for the rows; any text they show comes from the layout or from the caller.
   */
  @NonNull
  public final TextView textChangepassword;

  @NonNull
  public final TextView textHowwork;

  @NonNull
  public final TextView textLogout;

  @NonNull
  public final TextView tvGotpat;

  @NonNull
  public final EditText zipText;

  /**
   * 35 parameters after the count, in field-name order; the subclass takes them from slots in a
   * different order, so adding a view changes both lists.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySetting, EditText cityText, EditText emailText, EditText fnameText,
      ImageView imgEdit, ImageView imgLogout, CircleImageView imgProfile, ImageView imgSettings,
      EditText lnameText, NavigationLayoutBinding navigationLayout, EditText passwordText,
      EditText patText, EditText phoneText, ProgressBar progressBar,
      RelativeLayout relChangepassword, RelativeLayout relCityText, RelativeLayout relEmailText,
      RelativeLayout relFnameText, RelativeLayout relHowwork, RelativeLayout relLnameText,
      RelativeLayout relLogOut, RelativeLayout relPhoneText, RelativeLayout relSettings,
      RelativeLayout relStateText, RelativeLayout relStreetBottomText,
      RelativeLayout relStreetTopText, RelativeLayout relZipText, EditText stateText,
      EditText streetBottomText, EditText streetTopText, TextView textChangepassword,
      TextView textHowwork, TextView textLogout, TextView tvGotpat, EditText zipText) {
    // _localFieldCount sizes the base table of observed fields, which must be ready before any
    // child is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySetting = activitySetting;
    this.cityText = cityText;
    this.emailText = emailText;
    this.fnameText = fnameText;
    this.imgEdit = imgEdit;
    this.imgLogout = imgLogout;
    this.imgProfile = imgProfile;
    this.imgSettings = imgSettings;
    this.lnameText = lnameText;
    this.navigationLayout = navigationLayout;
    // Registers the include so its rebind requests run through this binding.
    setContainedBinding(this.navigationLayout);
    this.passwordText = passwordText;
    this.patText = patText;
    this.phoneText = phoneText;
    this.progressBar = progressBar;
    this.relChangepassword = relChangepassword;
    this.relCityText = relCityText;
    this.relEmailText = relEmailText;
    this.relFnameText = relFnameText;
    this.relHowwork = relHowwork;
    this.relLnameText = relLnameText;
    this.relLogOut = relLogOut;
    this.relPhoneText = relPhoneText;
    this.relSettings = relSettings;
    this.relStateText = relStateText;
    this.relStreetBottomText = relStreetBottomText;
    this.relStreetTopText = relStreetTopText;
    this.relZipText = relZipText;
    this.stateText = stateText;
    this.streetBottomText = streetBottomText;
    this.streetTopText = streetTopText;
    this.textChangepassword = textChangepassword;
    this.textHowwork = textHowwork;
    this.textLogout = textLogout;
    this.tvGotpat = tvGotpat;
    this.zipText = zipText;
  }

  /**
   * root lends layout params; with attachToRoot false the returned tree is not attached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated along with the other overloads that take a component.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds or sets the tree itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps a tree that is already built, such as the activity's content view.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; bind(View) reaches it with the default component.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
