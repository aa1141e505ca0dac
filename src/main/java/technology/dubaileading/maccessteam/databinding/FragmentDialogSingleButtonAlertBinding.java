/*
 * Exposes the single-button alert layout as four typed view references plus an
 * AlertDialogViewModel slot. The subclass's constructor supplies the title, content, OK container
 * and OK label views, and these are fixed for the binding's life. The static inflate overloads
 * create a new tree from fragment_dialog_single_button_alert, while bind wraps a tree that already
 * exists. Both routes end in ViewDataBinding, and they use DataBindingUtil.getDefaultComponent()
 * unless a component is passed in.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.alert.view_model.AlertDialogViewModel;

public abstract class FragmentDialogSingleButtonAlertBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from views the subclass found by id; final, so they cannot be
   * swapped after construction.
   */
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout okLinearLayout;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds whatever setViewModel last stored; it is null until then.
   */
  @Bindable
  protected AlertDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the four views arrive
   * already cast to their types.
   */
  protected FragmentDialogSingleButtonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTextView, LinearLayout okLinearLayout, TextView okTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.okLinearLayout = okLinearLayout;
    this.okTextView = okTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AlertDialogViewModel viewModel);

  @Nullable
  public AlertDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSingleButtonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSingleButtonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSingleButtonAlertBinding>inflateInternal(inflater, R.layout.fragment_dialog_single_button_alert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSingleButtonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSingleButtonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so layout_ attributes on the root element do
    // not become layout parameters.
    return ViewDataBinding.<FragmentDialogSingleButtonAlertBinding>inflateInternal(inflater, R.layout.fragment_dialog_single_button_alert, null, false, component);
  }

  public static FragmentDialogSingleButtonAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSingleButtonAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the view using this layout id; the cast relies on the view having
    // been inflated from this layout.
    return (FragmentDialogSingleButtonAlertBinding)bind(component, view, R.layout.fragment_dialog_single_button_alert);
  }
}
