/*
 * Exposes the submit button of fragment_register and a RegisterViewModel variable; the text fields
 * are reached only inside the implementation. Inflation and binding go through ViewDataBinding,
 * which creates the concrete class and passes the button to the protected constructor. The view
 * model changes through the abstract setViewModel.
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

import com.google.android.material.button.MaterialButton;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel;

/**
 * Typed holder for R.layout.fragment_register. The three text fields carry no id: they are the
 * bound views binding_1 to binding_3 of the implementation, two-way bound to the view model.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitMaterialButton;

  /**
   * Null until setViewModel runs. The implementation reads it both when pushing LiveData values
   * into the fields and when writing typed text back.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The local field count passed here is how many LiveData slots the base class can observe; the
   * implementation passes 3.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitMaterialButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitMaterialButton = submitMaterialButton;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(); attachToRoot decides whether the new views are
   * added to root.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves adding the root view to the caller.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_register.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
