/*
 * Holds typed references to the share_layout views and offers static factories that either inflate
 * that layout or map a view already inflated from it. Every factory ends in a ViewDataBinding
 * helper keyed on R.layout.share_layout, which picks the concrete binding class and returns it
 * with these fields filled by its constructor. The overloads without a component pass
 * DataBindingUtil's default component, and the overloads that take one are deprecated. The
 * included navigation bar has its own binding, registered as contained so that its rebinds run
 * together with this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;

/**
 * Binding for R.layout.share_layout: the suggested-post switch and message, the grid of share
 * targets, the not-allowed notice and the included navigation bar.
 */
public abstract class ShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBecomeAdvocateSuggestPost;

  @NonNull
  public final Button btnCopyToClipboard;

  @NonNull
  public final Button btnReferralSuggestPost;

  @NonNull
  public final LinearLayout clMyDownTierSuggestMessage;

  @NonNull
  public final LinearLayout clReferralBecomeAdvocateMessage;

  @NonNull
  public final EditText edMyDownTierSuggestMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView gridShare;

  @NonNull
  public final ImageView imgShareMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final ImageView noLeadImageview;

  @NonNull
  public final TextView noLeadTextview;

  @NonNull
  public final RelativeLayout relShareMain;

  @NonNull
  public final TextView tvShareReferralForm;

  @NonNull
  public final TextView tvShareSuggested;

  /**
   * Called only by a concrete subclass, which casts each view out of its mapped slot array.
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBecomeAdvocateSuggestPost, Button btnCopyToClipboard, Button btnReferralSuggestPost,
      LinearLayout clMyDownTierSuggestMessage, LinearLayout clReferralBecomeAdvocateMessage,
      EditText edMyDownTierSuggestMessage, RelativeLayout emptyView, RecyclerView gridShare,
      ImageView imgShareMain, NavigationLayoutBinding navigationLayout, ImageView noLeadImageview,
      TextView noLeadTextview, RelativeLayout relShareMain, TextView tvShareReferralForm,
      TextView tvShareSuggested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBecomeAdvocateSuggestPost = btnBecomeAdvocateSuggestPost;
    this.btnCopyToClipboard = btnCopyToClipboard;
    this.btnReferralSuggestPost = btnReferralSuggestPost;
    this.clMyDownTierSuggestMessage = clMyDownTierSuggestMessage;
    this.clReferralBecomeAdvocateMessage = clReferralBecomeAdvocateMessage;
    this.edMyDownTierSuggestMessage = edMyDownTierSuggestMessage;
    this.emptyView = emptyView;
    this.gridShare = gridShare;
    this.imgShareMain = imgShareMain;
    this.navigationLayout = navigationLayout;
    // Makes this binding the container of the navigation include, so the include's rebind requests
    // are routed through this binding.
    setContainedBinding(this.navigationLayout);
    this.noLeadImageview = noLeadImageview;
    this.noLeadTextview = noLeadTextview;
    this.relShareMain = relShareMain;
    this.tvShareReferralForm = tvShareReferralForm;
    this.tvShareSuggested = tvShareSuggested;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, null, false, component);
  }

  public static ShareLayoutBinding bind(@NonNull View view) {
    // Maps an already inflated share_layout view into this binding type, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from share_layout.
    return (ShareLayoutBinding)bind(component, view, R.layout.share_layout);
  }
}
