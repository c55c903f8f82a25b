/*
 * Gives final, typed references to the views of the bank transfer layout, including the binding of
 * its included navigation layout, plus static factories. Callers either inflate
 * R.layout.activity_create_bank_beneficiary through an inflate overload, each of which reaches
 * ViewDataBinding.inflateInternal, or wrap an existing view with bind. A subclass passes the
 * located views to the protected constructor. Six of the arguments are TextViews, so swapping two
 * of them still compiles but binds the wrong views.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for the bank transfer screen: the chosen beneficiary, the balance and the amount.
 */
public abstract class ActivityCreateBankBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relCreateBankBeneficiary;

  @NonNull
  public final RelativeLayout relWalletTop;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBeneficiaryName;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView txtAvailableBalanceAmount;

  @NonNull
  public final TextView txtAvailableBalanceText;

  /**
   * Parameters run in alphabetical order of field name. For example, btnSubmit comes first even
   * though it is the last view the subclass finds.
   */
  protected ActivityCreateBankBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText edtAmount,
      NavigationLayoutBinding navigationLayout,
      RelativeLayout relCreateBankBeneficiary,
      RelativeLayout relWalletTop,
      TextView tvAccountNumber,
      TextView tvBankName,
      TextView tvBeneficiaryName,
      TextView tvPaymentMethod,
      TextView txtAvailableBalanceAmount,
      TextView txtAvailableBalanceText) {
    // The local field count goes to ViewDataBinding, which sizes its list of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.navigationLayout = navigationLayout;
    // Registers the included binding as contained by this one, right after storing it, so the
    // registered object is the field's value.
    setContainedBinding(this.navigationLayout);
    this.relCreateBankBeneficiary = relCreateBankBeneficiary;
    this.relWalletTop = relWalletTop;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvBeneficiaryName = tvBeneficiaryName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.txtAvailableBalanceAmount = txtAvailableBalanceAmount;
    this.txtAvailableBalanceText = txtAvailableBalanceText;
  }

  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload does the inflation. The other three inflate overloads only supply defaults and
    // end up here.
    return ViewDataBinding.<ActivityCreateBankBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_create_bank_beneficiary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view is returned detached, with attachToRoot forced to
    // false.
    return ViewDataBinding.<ActivityCreateBankBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_create_bank_beneficiary, null, false, component);
  }

  public static ActivityCreateBankBeneficiaryBinding bind(@NonNull View view) {
    // Delegates with the default component; the layout id check happens in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateBankBeneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_create_bank_beneficiary.
    return (ActivityCreateBankBeneficiaryBinding)bind(component, view, R.layout.activity_create_bank_beneficiary);
  }
}
