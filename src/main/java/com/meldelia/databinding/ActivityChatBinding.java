/*
 * Holds typed references to the views of the chat layout and to the binding of its included
 * navigation layout, and offers static ways to obtain an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_chat. Shorter overloads fill in the
 * default binding component, a null parent and attachToRoot false. bind wraps a view tree that
 * already exists. A subclass must locate the views before calling the protected constructor,
 * because every field is final and is set only there.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

/**
 * Binding for R.layout.activity_chat; navigationLayout wraps the include, the other fields are the
 * option and send bars.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAddUser;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivAddReferralValue;

  @NonNull
  public final LinearLayout linLayoutOptionMenus;

  @NonNull
  public final LinearLayout llChatbackgound;

  /**
   * This field holds the included layout's binding, not a plain view. The constructor registers it
   * as contained by this binding.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout rlChatSendBox;

  /**
   * Parameters follow the field names in alphabetical order, not the order of views on screen. A
   * subclass must map its found views onto this order.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAddUser, ImageView imgCamera, ImageView imgGallery, ImageView imgLocation,
      ImageView ivAddReferralValue, LinearLayout linLayoutOptionMenus,
      LinearLayout llChatbackgound, NavigationLayoutBinding navigationLayout,
      RelativeLayout rlChatSendBox) {
    // ViewDataBinding uses _localFieldCount to size its list of observed fields, so it must be set
    // before any field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddUser = imgAddUser;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.imgLocation = imgLocation;
    this.ivAddReferralValue = ivAddReferralValue;
    this.linLayoutOptionMenus = linLayoutOptionMenus;
    this.llChatbackgound = llChatbackgound;
    this.navigationLayout = navigationLayout;
    // This call runs after the assignment so that the binding registered as contained is the one
    // just stored.
    setContainedBinding(this.navigationLayout);
    this.rlChatSendBox = rlChatSendBox;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) reaches inflateInternal(inflater,
    // R.layout.activity_chat, parent, false, defaultComponent) through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is left detached.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // Only the default component is added here. The cast and the layout check happen in the
    // two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
