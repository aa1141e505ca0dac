/*
 * Holds the two custom views of fragment_pin, a PinView and a KeyboardView, plus a PinViewModel
 * variable. The static inflate and bind methods resolve the layout through ViewDataBinding, which
 * builds the concrete binding and hands both views to the protected constructor. The view model
 * changes only through the abstract setViewModel.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.components.KeyboardView;
import technology.dubaileading.maccessteam.components.PinView;
import technology.dubaileading.maccessteam.views.home.view.pin.view_model.PinViewModel;

public abstract class FragmentPinBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final PinView pinView;

  @Bindable
  protected PinViewModel mViewModel;

  /**
   * Takes the keyboard before the pin view, the reverse of their slot order in the
   * implementation's bindings array.
   */
  protected FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount, KeyboardView keyboardView, PinView pinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardView = keyboardView;
    this.pinView = pinView;
  }

  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  @Nullable
  public PinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only supplies layout
   * params and the new views are not added to it.
   */
  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to add the returned root view.
   */
  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_pin instead of creating new views.
   */
  public static FragmentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinBinding)bind(component, view, R.layout.fragment_pin);
  }
}
