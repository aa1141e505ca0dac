/*
 * Gives typed access to the three views of the fragment_capture_picture layout: a capture
 * ImageView, a GraphicOverlay and a camera PreviewView. It also keeps a slot for a
 * CapturePictureViewModel. Static inflate overloads create the views through
 * ViewDataBinding.inflateInternal with R.layout.fragment_capture_picture, and the bind overloads
 * attach to an existing view tree of that layout. The component-less overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.camerax.GraphicOverlay;
import technology.dubaileading.maccessteam.views.capture_picture.view_model.CapturePictureViewModel;

public abstract class FragmentCapturePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView captureImageView;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final PreviewView previewViewFinder;

  @Bindable
  protected CapturePictureViewModel mViewModel;

  /**
   * Each view parameter has a distinct type, so a call with the views out of order does not
   * compile.
   */
  protected FragmentCapturePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView captureImageView, GraphicOverlay graphicOverlayFinder,
      PreviewView previewViewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureImageView = captureImageView;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.previewViewFinder = previewViewFinder;
  }

  public abstract void setViewModel(@Nullable CapturePictureViewModel viewModel);

  @Nullable
  public CapturePictureViewModel getViewModel() {
    // Holds null until setViewModel stores a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentCapturePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapturePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is still passed
    // along so the new tree has a parent context.
    return ViewDataBinding.<FragmentCapturePictureBinding>inflateInternal(inflater, R.layout.fragment_capture_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapturePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapturePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false.
    return ViewDataBinding.<FragmentCapturePictureBinding>inflateInternal(inflater, R.layout.fragment_capture_picture, null, false, component);
  }

  public static FragmentCapturePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapturePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view belongs to another class.
    return (FragmentCapturePictureBinding)bind(component, view, R.layout.fragment_capture_picture);
  }
}
