/*
 * Holds typed references to the add-lead form's views and provides static factories that inflate
 * add_lead_activity or find the binding for an existing view. The constructor stores each view
 * passed in by a subclass and links the included navigation binding so its rebinds go through this
 * one. Every overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one. Those overloads call the superclass helpers with the layout ID.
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

public abstract class AddLeadActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addLeadMain;

  @NonNull
  public final AppCompatCheckBox chkTerms;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final EditText fnameText;

  @NonNull
  public final ImageView imgAddLeadMain;

  @NonNull
  public final EditText lnameText;

  /**
   * Unlike the other fields, this one is a whole binding for the included navigation layout, not a
   * single view.
   */
  @NonNull
  public final NavigationLayoutBinding navigation;

  @NonNull
  public final EditText notesText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final TextView preferredTime;

  @NonNull
  public final EditText productText;

  @NonNull
  public final RelativeLayout relAllowTreamsConditions;

  @NonNull
  public final RelativeLayout relCityText;

  @NonNull
  public final RelativeLayout relEmailText;

  @NonNull
  public final RelativeLayout relFnameText;

  @NonNull
  public final RelativeLayout relLnameText;

  @NonNull
  public final RelativeLayout relNotesText;

  @NonNull
  public final RelativeLayout relPhoneText;

  @NonNull
  public final RelativeLayout relPreferredTime;

  @NonNull
  public final RelativeLayout relProductText;

  @NonNull
  public final RelativeLayout relStateText;

  @NonNull
  public final RelativeLayout relStreetBottomText;

  @NonNull
  public final RelativeLayout relStreetTopText;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relZipText;

  @NonNull
  public final EditText stateText;

  @NonNull
  public final EditText streetBottomText;

  @NonNull
  public final EditText streetTopText;

  @NonNull
  public final Button submitLeadButton;

  @NonNull
  public final TextView termsTextview;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Button viewNotes;

  @NonNull
  public final EditText zipText;

  /**
   * Parameters come in alphabetical order of field name, and subclasses must pass the mapped views
   * in that same order. A view given in the wrong position fails the cast there or ends up in the
   * wrong field.
   */
  protected AddLeadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addLeadMain, AppCompatCheckBox chkTerms, EditText cityText, EditText emailText,
      EditText fnameText, ImageView imgAddLeadMain, EditText lnameText,
      NavigationLayoutBinding navigation, EditText notesText, EditText phoneText,
      TextView preferredTime, EditText productText, RelativeLayout relAllowTreamsConditions,
      RelativeLayout relCityText, RelativeLayout relEmailText, RelativeLayout relFnameText,
      RelativeLayout relLnameText, RelativeLayout relNotesText, RelativeLayout relPhoneText,
      RelativeLayout relPreferredTime, RelativeLayout relProductText, RelativeLayout relStateText,
      RelativeLayout relStreetBottomText, RelativeLayout relStreetTopText, RelativeLayout relTop,
      RelativeLayout relZipText, EditText stateText, EditText streetBottomText,
      EditText streetTopText, Button submitLeadButton, TextView termsTextview, View viewLine,
      Button viewNotes, EditText zipText) {
    // _localFieldCount is the number of observed fields. The subclass passes 1, for the navigation
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLeadMain = addLeadMain;
    this.chkTerms = chkTerms;
    this.cityText = cityText;
    this.emailText = emailText;
    this.fnameText = fnameText;
    this.imgAddLeadMain = imgAddLeadMain;
    this.lnameText = lnameText;
    this.navigation = navigation;
    // Makes this binding the container of the included one, so a rebind requested by the
    // navigation layout goes through this parent.
    setContainedBinding(this.navigation);
    this.notesText = notesText;
    this.phoneText = phoneText;
    this.preferredTime = preferredTime;
    this.productText = productText;
    this.relAllowTreamsConditions = relAllowTreamsConditions;
    this.relCityText = relCityText;
    this.relEmailText = relEmailText;
    this.relFnameText = relFnameText;
    this.relLnameText = relLnameText;
    this.relNotesText = relNotesText;
    this.relPhoneText = relPhoneText;
    this.relPreferredTime = relPreferredTime;
    this.relProductText = relProductText;
    this.relStateText = relStateText;
    this.relStreetBottomText = relStreetBottomText;
    this.relStreetTopText = relStreetTopText;
    this.relTop = relTop;
    this.relZipText = relZipText;
    this.stateText = stateText;
    this.streetBottomText = streetBottomText;
    this.streetTopText = streetTopText;
    this.submitLeadButton = submitLeadButton;
    this.termsTextview = termsTextview;
    this.viewLine = viewLine;
    this.viewNotes = viewNotes;
    this.zipText = zipText;
  }

  @NonNull
  public static AddLeadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters, but the inflated form
    // stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddLeadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_lead_activity and returns its binding, cast to this type.
    return ViewDataBinding.<AddLeadActivityBinding>inflateInternal(inflater, R.layout.add_lead_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddLeadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddLeadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<AddLeadActivityBinding>inflateInternal(inflater, R.layout.add_lead_activity, null, false, component);
  }

  public static AddLeadActivityBinding bind(@NonNull View view) {
    // Uses the default component and returns the binding for a view already inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLeadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from add_lead_activity.
    return (AddLeadActivityBinding)bind(component, view, R.layout.add_lead_activity);
  }
}
