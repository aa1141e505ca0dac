/*
 * Gives typed access to the employee details layout: a back image, five text views and an
 * EmployeeDetailsViewModel slot. The subclass passes in the views once through the constructor,
 * and they stay final. The static inflate overloads create a new tree from
 * R.layout.fragment_employee_details, and bind wraps an existing tree; both go through
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The view model field is written only by the subclass's
 * setViewModel and read back by getViewModel.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.employee_details.view_model.EmployeeDetailsViewModel;

public abstract class FragmentEmployeeDetailsBinding extends ViewDataBinding {
  /**
   * Each view field comes from the subclass's id lookup and cannot be reassigned after
   * construction.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView designationTextView;

  @NonNull
  public final TextView dojTextView;

  @NonNull
  public final TextView employeeIdTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected EmployeeDetailsViewModel mViewModel;

  /**
   * The six views must be passed in this parameter order; the subclass maps its slot indexes onto
   * it.
   */
  protected FragmentEmployeeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, TextView designationTextView, TextView dojTextView, TextView employeeIdTextView, TextView nameTextView, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.designationTextView = designationTextView;
    this.dojTextView = dojTextView;
    this.employeeIdTextView = employeeIdTextView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
  }

  /**
   * Left abstract so the concrete binding controls what, if anything, follows storing the model.
   */
  public abstract void setViewModel(@Nullable EmployeeDetailsViewModel viewModel);

  @Nullable
  public EmployeeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the tree to root, while false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Shared path for both three- and four-argument forms: the library inflates the layout id and
    // returns the binding it creates.
    return ViewDataBinding.<FragmentEmployeeDetailsBinding>inflateInternal(inflater, R.layout.fragment_employee_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the tree is detached, and layout_ attributes on its root
    // element are not applied.
    return ViewDataBinding.<FragmentEmployeeDetailsBinding>inflateInternal(inflater, R.layout.fragment_employee_details, null, false, component);
  }

  public static FragmentEmployeeDetailsBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_employee_details.
    return (FragmentEmployeeDetailsBinding)bind(component, view, R.layout.fragment_employee_details);
  }
}
