/*
 * Gives typed access to the fragment_dialog_attendance_marked_successful layout and to the view
 * model attached to it. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent(). The object returned is a
 * subclass that implements setViewModel and writes the protected field that getViewModel reads, so
 * getViewModel returns null until that setter has run.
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
import technology.dubaileading.maccessteam.views.action.view_model.AttendanceMarkedSuccessfulViewModel;

public abstract class FragmentDialogAttendanceMarkedSuccessfulBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; getViewModel hands it back unchanged.
   */
  @Bindable
  protected AttendanceMarkedSuccessfulViewModel mViewModel;

  protected FragmentDialogAttendanceMarkedSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AttendanceMarkedSuccessfulViewModel viewModel);

  @Nullable
  public AttendanceMarkedSuccessfulViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAttendanceMarkedSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAttendanceMarkedSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAttendanceMarkedSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_dialog_attendance_marked_successful, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAttendanceMarkedSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAttendanceMarkedSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so layout_ attributes on the layout's
    // root element are not turned into layout parameters.
    return ViewDataBinding.<FragmentDialogAttendanceMarkedSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_dialog_attendance_marked_successful, null, false, component);
  }

  public static FragmentDialogAttendanceMarkedSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAttendanceMarkedSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up from the view and this layout id; the cast relies on the
    // view coming from this layout.
    return (FragmentDialogAttendanceMarkedSuccessfulBinding)bind(component, view, R.layout.fragment_dialog_attendance_marked_successful);
  }
}
