/*
 * Holds typed references to the views of the fragment_admin_menu layout, plus a slot for an
 * AdminMenuViewModel, and offers static factories that create or attach such a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_admin_menu, and
 * every bind overload ends in ViewDataBinding.bind with the same id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and set
 * once by the protected constructor, so a subclass must supply every view when it is built.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.admin_menu.view_model.AdminMenuViewModel;

public abstract class FragmentAdminMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout deviceSettingsLinearLayout;

  @NonNull
  public final LinearLayout employeeManagerLinearLayout;

  @NonNull
  public final LinearLayout syncEmployeesLinearLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @Bindable
  protected AdminMenuViewModel mViewModel;

  /**
   * Three parameters share the LinearLayout type, so passing them in the wrong order still
   * compiles but stores the wrong row in each field; callers must keep this exact order.
   */
  protected FragmentAdminMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, LinearLayout deviceSettingsLinearLayout,
      LinearLayout employeeManagerLinearLayout, LinearLayout syncEmployeesLinearLayout,
      Toolbar toolbar, RelativeLayout topRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.deviceSettingsLinearLayout = deviceSettingsLinearLayout;
    this.employeeManagerLinearLayout = employeeManagerLinearLayout;
    this.syncEmployeesLinearLayout = syncEmployeesLinearLayout;
    this.toolbar = toolbar;
    this.topRelativeLayout = topRelativeLayout;
  }

  public abstract void setViewModel(@Nullable AdminMenuViewModel viewModel);

  @Nullable
  public AdminMenuViewModel getViewModel() {
    // Holds null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentAdminMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminMenuBinding>inflateInternal(inflater, R.layout.fragment_admin_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // ViewGroup; the caller has to place it.
    return ViewDataBinding.<FragmentAdminMenuBinding>inflateInternal(inflater, R.layout.fragment_admin_menu, null, false, component);
  }

  public static FragmentAdminMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding found for the view is of another class, this cast throws ClassCastException.
    return (FragmentAdminMenuBinding)bind(component, view, R.layout.fragment_admin_menu);
  }
}
