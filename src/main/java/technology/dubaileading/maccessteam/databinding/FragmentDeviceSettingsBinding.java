/*
 * Gives typed references to the views of the fragment_device_settings layout: six RadioButtons,
 * three CheckBoxes, a SwitchCompat, a submit MaterialButton, a title TextView, a Toolbar with its
 * top RelativeLayout and a back ImageView. It also keeps a slot for a DeviceSettingsViewModel. The
 * static inflate overloads build the tree through ViewDataBinding.inflateInternal with
 * R.layout.fragment_device_settings. The bind overloads attach to an existing tree of that layout,
 * and the overloads without a component supply DataBindingUtil.getDefaultComponent(). All view
 * fields are final and set once in the protected constructor, so a subclass must provide every one
 * of them.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.device_settings.view_model.DeviceSettingsViewModel;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  /**
   * Six fields share the RadioButton type and three share the CheckBox type, so which widget each
   * field holds depends only on argument position in the constructor.
   */
  @NonNull
  public final RadioButton autoPictureCaptureBackRadioButton;

  @NonNull
  public final RadioButton autoPictureCaptureFrontRadioButton;

  @NonNull
  public final RadioButton backCameraRadioButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final SwitchCompat contactlessSwitch;

  @NonNull
  public final RadioButton frontCameraRadioButton;

  @NonNull
  public final RadioButton manualPictureCaptureBackRadioButton;

  @NonNull
  public final RadioButton manualPictureCaptureFrontRadioButton;

  @NonNull
  public final CheckBox pictureCaptureMethodCheckBox;

  @NonNull
  public final CheckBox pinSupportCheckBox;

  @NonNull
  public final CheckBox qrSupportCheckBox;

  @NonNull
  public final MaterialButton submitMaterialButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @Bindable
  protected DeviceSettingsViewModel mViewModel;

  /**
   * Same-typed parameters are assigned strictly by position. For example, passing the front and
   * back camera buttons in swapped slots compiles, but frontCameraRadioButton would then hold the
   * back button.
   */
  protected FragmentDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton autoPictureCaptureBackRadioButton,
      RadioButton autoPictureCaptureFrontRadioButton, RadioButton backCameraRadioButton,
      ImageView backImageView, SwitchCompat contactlessSwitch, RadioButton frontCameraRadioButton,
      RadioButton manualPictureCaptureBackRadioButton,
      RadioButton manualPictureCaptureFrontRadioButton, CheckBox pictureCaptureMethodCheckBox,
      CheckBox pinSupportCheckBox, CheckBox qrSupportCheckBox, MaterialButton submitMaterialButton,
      TextView titleTextView, Toolbar toolbar, RelativeLayout topRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPictureCaptureBackRadioButton = autoPictureCaptureBackRadioButton;
    this.autoPictureCaptureFrontRadioButton = autoPictureCaptureFrontRadioButton;
    this.backCameraRadioButton = backCameraRadioButton;
    this.backImageView = backImageView;
    this.contactlessSwitch = contactlessSwitch;
    this.frontCameraRadioButton = frontCameraRadioButton;
    this.manualPictureCaptureBackRadioButton = manualPictureCaptureBackRadioButton;
    this.manualPictureCaptureFrontRadioButton = manualPictureCaptureFrontRadioButton;
    this.pictureCaptureMethodCheckBox = pictureCaptureMethodCheckBox;
    this.pinSupportCheckBox = pinSupportCheckBox;
    this.qrSupportCheckBox = qrSupportCheckBox;
    this.submitMaterialButton = submitMaterialButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.topRelativeLayout = topRelativeLayout;
  }

  /**
   * The subclass decides whether storing a view model changes pending bindings.
   */
  public abstract void setViewModel(@Nullable DeviceSettingsViewModel viewModel);

  @Nullable
  public DeviceSettingsViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, because there is then no parent to attach
    // the tree to.
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root to a container.
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, null, false, component);
  }

  public static FragmentDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is of another class.
    return (FragmentDeviceSettingsBinding)bind(component, view, R.layout.fragment_device_settings);
  }
}
