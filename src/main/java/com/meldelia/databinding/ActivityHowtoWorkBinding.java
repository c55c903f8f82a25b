/*
 * Typed holder for the activity_howto_work layout: two image views, two text views, a WebView, two
 * RelativeLayouts and the binding of an included navigation layout. The static inflate overloads
 * create the tree from R.layout.activity_howto_work and return the matching binding, while bind
 * attaches a binding to a tree that already exists. The generated subclass fills the fields
 * through the protected constructor.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;

public abstract class ActivityHowtoWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView howAppWorksLogoImageview;

  @NonNull
  public final TextView howAppWorksTextview;

  @NonNull
  public final ImageView imgAppWorks;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relAppWorks;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final WebView webViewHelpScreen;

  /**
   * The parameters are ordered alphabetically by field name, and the subclass must match that
   * order when it casts its slot array.
   */
  protected ActivityHowtoWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView howAppWorksLogoImageview, TextView howAppWorksTextview, ImageView imgAppWorks,
      NavigationLayoutBinding navigationLayout, RelativeLayout relAppWorks, RelativeLayout relTop,
      TextView tvAppname, WebView webViewHelpScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howAppWorksLogoImageview = howAppWorksLogoImageview;
    this.howAppWorksTextview = howAppWorksTextview;
    this.imgAppWorks = imgAppWorks;
    this.navigationLayout = navigationLayout;
    // Linking the included binding to this one lets the child's rebind requests run through this
    // binding's pass.
    setContainedBinding(this.navigationLayout);
    this.relAppWorks = relAppWorks;
    this.relTop = relTop;
    this.tvAppname = tvAppname;
    this.webViewHelpScreen = webViewHelpScreen;
  }

  @NonNull
  public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Every inflate overload ends in this call or in the two-argument
    // one below.
    return ViewDataBinding.<ActivityHowtoWorkBinding>inflateInternal(inflater, R.layout.activity_howto_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; see the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag builds the tree standalone; the caller places
    // getRoot() in the hierarchy.
    return ViewDataBinding.<ActivityHowtoWorkBinding>inflateInternal(inflater, R.layout.activity_howto_work, null, false, component);
  }

  public static ActivityHowtoWorkBinding bind(@NonNull View view) {
    // Binds to a view tree inflated by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHowtoWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id. The result is cast because the base
    // returns a plain ViewDataBinding.
    return (ActivityHowtoWorkBinding)bind(component, view, R.layout.activity_howto_work);
  }
}
