/*
 * Abstract binding for R.layout.fragment_admin_login that exposes the submit button and the
 * AdminLoginViewModel variable. The concrete subclass binds the model's user name and password
 * both ways to the layout's edit texts. Static inflate and bind methods create that subclass, and
 * the overloads without a component delegate with the default component.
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
import technology.dubaileading.maccessteam.views.admin_login.view_model.AdminLoginViewModel;

public abstract class FragmentAdminLoginBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the two edit texts are held privately by the subclass.
   */
  @NonNull
  public final MaterialButton submitMaterialButton;

  /**
   * Read by the subclass's text listeners and by executeBindings. While it is null, the edit texts
   * are given null text and edits are not stored.
   */
  @Bindable
  protected AdminLoginViewModel mViewModel;

  protected FragmentAdminLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitMaterialButton) {
    // The subclass passes 2 for _localFieldCount, one slot per observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitMaterialButton = submitMaterialButton;
  }

  public abstract void setViewModel(@Nullable AdminLoginViewModel viewModel);

  @Nullable
  public AdminLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdminLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_admin_login, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAdminLoginBinding>inflateInternal(inflater, R.layout.fragment_admin_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and never attached, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAdminLoginBinding>inflateInternal(inflater, R.layout.fragment_admin_login, null, false, component);
  }

  public static FragmentAdminLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_admin_login layout.
    return (FragmentAdminLoginBinding)bind(component, view, R.layout.fragment_admin_login);
  }
}
