/*
 * Declares typed references to the zoom-image layout's views, plus the static factories that
 * create or look up the binding. The inflate overloads and bind pass this layout's resource ID to
 * the superclass helpers, which build the concrete binding. Overloads without a component argument
 * fill it in with DataBindingUtil's default component.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldelia.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final PhotoView zoomView;

  /**
   * _localFieldCount tells the superclass how many observed fields to track. The subclass passes
   * 1, for the included navigation binding.
   */
  protected ActivityZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationLayoutBinding navigationLayout, RelativeLayout relTop, PhotoView zoomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationLayout = navigationLayout;
    // Links the included binding to this one, so its rebind requests are routed through this
    // parent.
    setContainedBinding(this.navigationLayout);
    this.relTop = relTop;
    this.zoomView = zoomView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters, but the returned view is
    // left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZoomImageBinding>inflateInternal(inflater, R.layout.activity_zoom_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching gives a parentless view, which the caller must add itself.
    return ViewDataBinding.<ActivityZoomImageBinding>inflateInternal(inflater, R.layout.activity_zoom_image, null, false, component);
  }

  public static ActivityZoomImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZoomImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_zoom_image. The cast depends
    // on the view coming from that layout.
    return (ActivityZoomImageBinding)bind(component, view, R.layout.activity_zoom_image);
  }
}
