/*
 * Declares the binding type for the wallet screen's layout. Final fields hold references to its
 * views and to the binding of an included navigation layout, all set once by the protected
 * constructor, which a concrete subclass calls with views found in the inflated tree. The static
 * inflate overloads inflate R.layout.activity_meldelia_wallet through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on to
 * its deprecated twin. Callers then reach views through these fields instead of looking them up by
 * id.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding class for activity_meldelia_wallet. It exposes one final field per view that has
 * an id, plus the included navigation layout binding.
 */
public abstract class ActivityMeldeliaWalletBinding extends ViewDataBinding {
  /**
   * btnFundTransfer is a LinearLayout, while btnFundTransfer1 is a Button. The subclass fills them
   * from separate binding slots, so they are distinct views.
   */
  @NonNull
  public final LinearLayout btnFundTransfer;

  @NonNull
  public final Button btnFundTransfer1;

  @NonNull
  public final LinearLayout btnLinkBank;

  @NonNull
  public final Button btnLinkBank1;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgFundTransfer;

  @NonNull
  public final ImageView imgLinkBank;

  @NonNull
  public final ImageView imgLoginMain;

  @NonNull
  public final TextView labelFromCalendar;

  @NonNull
  public final TextView labelToCalendar;

  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final LinearLayout linRecyHeader;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * This is the binding object of the included layout rather than a view; reach its views through
   * its own fields.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  /**
   * A LinearLayout, unlike the RelativeLayout fields beside it. The subclass casts its binding
   * slot to this type, so a view of another type in the layout would make that cast throw.
   */
  @NonNull
  public final LinearLayout relBalance;

  @NonNull
  public final RelativeLayout relBalanceValue;

  @NonNull
  public final RelativeLayout relFirst;

  @NonNull
  public final RelativeLayout relFromDate;

  @NonNull
  public final RelativeLayout relLoginMain;

  @NonNull
  public final RelativeLayout relToDate;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relTransaction;

  @NonNull
  public final RelativeLayout relWalletTop;

  /**
   * Nothing here sets an adapter or layout manager on this list; the screen code has to supply
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvWalletTransaction;

  @NonNull
  public final FloatingActionButton sortFab;

  @NonNull
  public final Spinner spinnerTransactionType;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBalanceValue;

  @NonNull
  public final TextView textFromDate;

  @NonNull
  public final TextView textNoTransaction;

  @NonNull
  public final TextView textToDate;

  @NonNull
  public final TextView tvWalletAvailableBalance;

  @NonNull
  public final TextView tvWalletAvailableBalanceAmount;

  @NonNull
  public final TextView txtFundTransfer;

  @NonNull
  public final TextView txtLinkBank;

  /**
   * Parameter order is positional and must match the order in which the subclass passes its
   * binding slots. _localFieldCount tells ViewDataBinding how many observed fields to track; the
   * subclass passes 1, for the included navigation layout.
   */
  protected ActivityMeldeliaWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFundTransfer, Button btnFundTransfer1, LinearLayout btnLinkBank,
      Button btnLinkBank1, CoordinatorLayout coordinatorLayout, ImageView imgDown,
      ImageView imgFundTransfer, ImageView imgLinkBank, ImageView imgLoginMain,
      TextView labelFromCalendar, TextView labelToCalendar, LinearLayout linButtons,
      LinearLayout linRecyHeader, View line, NavigationLayoutBinding navigationLayout,
      LinearLayout relBalance, RelativeLayout relBalanceValue, RelativeLayout relFirst,
      RelativeLayout relFromDate, RelativeLayout relLoginMain, RelativeLayout relToDate,
      RelativeLayout relTop, RelativeLayout relTransaction, RelativeLayout relWalletTop,
      RecyclerView rvWalletTransaction, FloatingActionButton sortFab, Spinner spinnerTransactionType,
      TextView textBalance, TextView textBalanceValue, TextView textFromDate,
      TextView textNoTransaction, TextView textToDate, TextView tvWalletAvailableBalance,
      TextView tvWalletAvailableBalanceAmount, TextView txtFundTransfer, TextView txtLinkBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFundTransfer = btnFundTransfer;
    this.btnFundTransfer1 = btnFundTransfer1;
    this.btnLinkBank = btnLinkBank;
    this.btnLinkBank1 = btnLinkBank1;
    this.coordinatorLayout = coordinatorLayout;
    this.imgDown = imgDown;
    this.imgFundTransfer = imgFundTransfer;
    this.imgLinkBank = imgLinkBank;
    this.imgLoginMain = imgLoginMain;
    this.labelFromCalendar = labelFromCalendar;
    this.labelToCalendar = labelToCalendar;
    this.linButtons = linButtons;
    this.linRecyHeader = linRecyHeader;
    this.line = line;
    this.navigationLayout = navigationLayout;
    // Registers the included binding as contained, so rebind requests from it are routed through
    // this binding instead of being scheduled on their own.
    setContainedBinding(this.navigationLayout);
    this.relBalance = relBalance;
    this.relBalanceValue = relBalanceValue;
    this.relFirst = relFirst;
    this.relFromDate = relFromDate;
    this.relLoginMain = relLoginMain;
    this.relToDate = relToDate;
    this.relTop = relTop;
    this.relTransaction = relTransaction;
    this.relWalletTop = relWalletTop;
    this.rvWalletTransaction = rvWalletTransaction;
    this.sortFab = sortFab;
    this.spinnerTransactionType = spinnerTransactionType;
    this.textBalance = textBalance;
    this.textBalanceValue = textBalanceValue;
    this.textFromDate = textFromDate;
    this.textNoTransaction = textNoTransaction;
    this.textToDate = textToDate;
    this.tvWalletAvailableBalance = tvWalletAvailableBalance;
    this.tvWalletAvailableBalanceAmount = tvWalletAvailableBalanceAmount;
    this.txtFundTransfer = txtFundTransfer;
    this.txtLinkBank = txtLinkBank;
  }

  /**
   * Inflates the wallet layout; parent supplies layout params even when attachToParent is false.
   */
  @NonNull
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid exposing internal implementation details of api package-private
   * DataBindingComponent to its dependent libraries.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The inflated layout must be R.layout.activity_meldelia_wallet, or the cast to this binding
    // type fails.
    return ViewDataBinding.<ActivityMeldeliaWalletBinding>inflateInternal(inflater, R.layout.activity_meldelia_wallet, parent, attachToParent, component);      }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes are not applied
   * until it is added to a container.
   */
  @NonNull
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid exposing internal implementation details of api package-private
   * DataBindingComponent to its dependent libraries.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeldeliaWalletBinding>inflateInternal(inflater, R.layout.activity_meldelia_wallet, null, false, component);      }

  /**
   * Wraps a view that is already the root of an inflated activity_meldelia_wallet, rather than
   * inflating a new one.
   */
  public static ActivityMeldeliaWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid exposing internal implementation details of api package-private
   * DataBindingComponent to its dependent libraries.
   *
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityMeldeliaWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding for this layout id. The view must come from this
    // layout, or the result is not an ActivityMeldeliaWalletBinding and the cast fails.
    return (ActivityMeldeliaWalletBinding)bind(component, view, R.layout.activity_meldelia_wallet);
  }
}
