/*
 * Gives final, typed references to the views of the gift card transfer layout and static factories
 * to obtain them. The included navigation layout's binding is held under the name header. The
 * inflate overloads reduce to ViewDataBinding.inflateInternal with
 * R.layout.activity_gift_card_transfer, filling in the default component, a null parent or
 * attachToRoot false as needed. bind wraps a view tree inflated elsewhere. A subclass passes
 * eighteen located views and bindings to the protected constructor, which stores each once and
 * registers header as contained.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_gift_card_transfer; relMonitoringMain is the root and header wraps
 * the included navigation_layout.
 */
public abstract class ActivityGiftCardTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtEmail;

  /**
   * This is a NavigationLayoutBinding like navigationLayout in the other screens, but it is
   * exposed under the name header.
   */
  @NonNull
  public final NavigationLayoutBinding header;

  @NonNull
  public final ImageView imgMonitoringMain;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final LinearLayout llGiftCards;

  @NonNull
  public final RelativeLayout relMonitoringMain;

  /**
   * relWalletTop and relWalletTop2 share a type and sit next to each other in the constructor, so
   * swapping them compiles but binds the wrong views.
   */
  @NonNull
  public final RelativeLayout relWalletTop;

  @NonNull
  public final RelativeLayout relWalletTop2;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtAvailableBalanceAmount;

  @NonNull
  public final TextView txtAvailableBalanceText;

  /**
   * Parameters run alphabetically by field name. Three RelativeLayouts and seven TextViews are
   * passed, so a same-typed argument in the wrong place still compiles.
   */
  protected ActivityGiftCardTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText edtAmount, EditText edtEmail,
      NavigationLayoutBinding header, ImageView imgMonitoringMain, ImageView ivGiftCard,
      LinearLayout linButtons, LinearLayout llGiftCards, RelativeLayout relMonitoringMain,
      RelativeLayout relWalletTop, RelativeLayout relWalletTop2, TextView tvCurrencyCode,
      TextView tvFaceValue, TextView tvMinValue, TextView tvRewardName, TextView tvStatus,
      TextView txtAvailableBalanceAmount, TextView txtAvailableBalanceText) {
    // ViewDataBinding sizes its list of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.edtEmail = edtEmail;
    this.header = header;
    // Registers header, right after storing it, as the binding contained by this one.
    setContainedBinding(this.header);
    this.imgMonitoringMain = imgMonitoringMain;
    this.ivGiftCard = ivGiftCard;
    this.linButtons = linButtons;
    this.llGiftCards = llGiftCards;
    this.relMonitoringMain = relMonitoringMain;
    this.relWalletTop = relWalletTop;
    this.relWalletTop2 = relWalletTop2;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvFaceValue = tvFaceValue;
    this.tvMinValue = tvMinValue;
    this.tvRewardName = tvRewardName;
    this.tvStatus = tvStatus;
    this.txtAvailableBalanceAmount = txtAvailableBalanceAmount;
    this.txtAvailableBalanceText = txtAvailableBalanceText;
  }

  @NonNull
  public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with R.layout.activity_gift_card_transfer.
    return ViewDataBinding.<ActivityGiftCardTransferBinding>inflateInternal(inflater, R.layout.activity_gift_card_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned detached, because no parent is passed and attachToRoot is false.
    return ViewDataBinding.<ActivityGiftCardTransferBinding>inflateInternal(inflater, R.layout.activity_gift_card_transfer, null, false, component);
  }

  public static ActivityGiftCardTransferBinding bind(@NonNull View view) {
    // Only the default component is added. The lookup and cast are in the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGiftCardTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_gift_card_transfer.
    return (ActivityGiftCardTransferBinding)bind(component, view, R.layout.activity_gift_card_transfer);
  }
}
