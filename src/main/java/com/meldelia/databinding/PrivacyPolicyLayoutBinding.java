/*
 * Exposes the privacy screen's views, including the included navigation bar as a nested
 * NavigationLayoutBinding, and provides static factories that inflate privacy_policy_layout or
 * bind an existing view. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() and forward to the inflateInternal or bind variants. The
 * constructor registers the nested binding with setContainedBinding, so the nested bar's rebind
 * requests go through this binding. PrivacyPolicyLayoutBindingImpl constructs the instances.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.privacy_policy_layout: the web view showing the policy, the background
 * image and the included navigation bar.
 */
public abstract class PrivacyPolicyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPrivacyMain;

  /**
   * Binding of the included bar rather than a plain view, so callers reach the bar's views through
   * navigationLayout's own fields.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relPrivacyMain;

  @NonNull
  public final WebView webViewPrivacy;

  /**
   * Receives the included bar already bound by mapBindings; PrivacyPolicyLayoutBindingImpl passes
   * 1 for the observed-field count to make room for it.
   */
  protected PrivacyPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPrivacyMain, NavigationLayoutBinding navigationLayout,
      RelativeLayout relPrivacyMain, WebView webViewPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrivacyMain = imgPrivacyMain;
    this.navigationLayout = navigationLayout;
    // Makes this the containing binding of the bar, so a rebind request from the bar is forwarded
    // to this binding's request.
    setContainedBinding(this.navigationLayout);
    this.relPrivacyMain = relPrivacyMain;
    this.webViewPrivacy = webViewPrivacy;
  }

  @NonNull
  public static PrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated screen to root only when attachToRoot is true; a null root applies no
    // parent layout params.
    return ViewDataBinding.<PrivacyPolicyLayoutBinding>inflateInternal(inflater, R.layout.privacy_policy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<PrivacyPolicyLayoutBinding>inflateInternal(inflater, R.layout.privacy_policy_layout, null, false, component);
  }

  public static PrivacyPolicyLayoutBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from privacy_policy_layout.
    return (PrivacyPolicyLayoutBinding)bind(component, view, R.layout.privacy_policy_layout);
  }
}
