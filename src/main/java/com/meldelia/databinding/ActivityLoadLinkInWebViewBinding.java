/*
 * Gives typed access to the views of the in-app web page layout and builds them by inflating the
 * layout or by binding an existing view tree. The short inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take the component as Object, and
 * those call ViewDataBinding.inflateInternal or bind with R.layout.activity_load_link_in_web_view.
 * Fields are final and filled once by the protected constructor, which a subclass calls after
 * locating each view. The included navigation binding is registered as a child so that its updates
 * are executed inside this binding's passes.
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
 * Binding for R.layout.activity_load_link_in_web_view; relPrivacyMain is the root and
 * navigationLayout wraps the include.
 */
public abstract class ActivityLoadLinkInWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPrivacyMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relPrivacyMain;

  @NonNull
  public final WebView webViewPrivacy;

  protected ActivityLoadLinkInWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPrivacyMain, NavigationLayoutBinding navigationLayout,
      RelativeLayout relPrivacyMain, WebView webViewPrivacy) {
    // _localFieldCount sets how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrivacyMain = imgPrivacyMain;
    this.navigationLayout = navigationLayout;
    // Registering after the field assignment links the include to this binding, so its pending
    // changes are run when this one executes.
    setContainedBinding(this.navigationLayout);
    this.relPrivacyMain = relPrivacyMain;
    // Only the reference is kept here; loading any page into the WebView is left to the code
    // holding this binding.
    this.webViewPrivacy = webViewPrivacy;
  }

  @NonNull
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, null if none was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller attaches the
    // returned root view.
    return ViewDataBinding.<ActivityLoadLinkInWebViewBinding>inflateInternal(inflater, R.layout.activity_load_link_in_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the root element of the layout are not applied.
    return ViewDataBinding.<ActivityLoadLinkInWebViewBinding>inflateInternal(inflater, R.layout.activity_load_link_in_web_view, null, false, component);
  }

  public static ActivityLoadLinkInWebViewBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_load_link_in_web_view, such as the content view set by
    // an activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoadLinkInWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_load_link_in_web_view.
    return (ActivityLoadLinkInWebViewBinding)bind(component, view, R.layout.activity_load_link_in_web_view);
  }
}
