/*
 * Exposes the employee manager layout through typed references to three images, a search field and
 * a RecyclerView, with an EmployeeManagerViewModel slot. The subclass supplies these five views
 * once through the constructor, and they stay final. The static inflate overloads create the tree
 * from R.layout.fragment_employee_manager, and bind wraps an existing one. Each path ends in
 * ViewDataBinding and uses DataBindingUtil.getDefaultComponent() unless a component is given. The
 * model is written by the subclass's setViewModel, which here also drives visibility updates.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.employee_manager.view_model.EmployeeManagerViewModel;

public abstract class FragmentEmployeeManagerBinding extends ViewDataBinding {
  /**
   * Views are passed in once by the subclass and are final afterwards.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * Only the view is exposed; nothing in this class attaches an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView syncImageView;

  /**
   * Read by the subclass's executeBindings to reach its LiveData; null until setViewModel runs.
   */
  @Bindable
  protected EmployeeManagerViewModel mViewModel;

  /**
   * _localFieldCount tells the library how many observable slots the subclass uses.
   */
  protected FragmentEmployeeManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, ImageView closeImageView, RecyclerView recyclerView, EditText searchEditText, ImageView syncImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.syncImageView = syncImageView;
  }

  public abstract void setViewModel(@Nullable EmployeeManagerViewModel viewModel);

  @Nullable
  public EmployeeManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmployeeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmployeeManagerBinding>inflateInternal(inflater, R.layout.fragment_employee_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmployeeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the result is detached, and layout_ attributes on its
    // root element are not applied.
    return ViewDataBinding.<FragmentEmployeeManagerBinding>inflateInternal(inflater, R.layout.fragment_employee_manager, null, false, component);
  }

  public static FragmentEmployeeManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_employee_manager.
    return (FragmentEmployeeManagerBinding)bind(component, view, R.layout.fragment_employee_manager);
  }
}
