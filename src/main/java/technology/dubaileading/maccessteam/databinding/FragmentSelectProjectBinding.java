/*
 * Declares the views and the view-model slot of the project-selection layout, along with the
 * static ways to obtain a binding for it. The five views are passed in by a subclass constructor
 * and stay fixed for the binding's life. mViewModel is held here but written only by the
 * subclass's setViewModel. Callers either inflate the layout, which creates the view tree and its
 * binding together, or bind a view already inflated from fragment_select_project.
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
import technology.dubaileading.maccessteam.views.select_project.view_model.SelectProjectViewModel;

public abstract class FragmentSelectProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView syncImageView;

  @Bindable
  protected SelectProjectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register, and it is passed
   * on to ViewDataBinding.
   */
  protected FragmentSelectProjectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, ImageView closeImageView, RecyclerView recyclerView, EditText searchEditText, ImageView syncImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.syncImageView = syncImageView;
  }

  public abstract void setViewModel(@Nullable SelectProjectViewModel viewModel);

  @Nullable
  public SelectProjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectProjectBinding>inflateInternal(inflater, R.layout.fragment_select_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSelectProjectBinding>inflateInternal(inflater, R.layout.fragment_select_project, null, false, component);
  }

  public static FragmentSelectProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_select_project; the layout id tells
    // the binding system which binding class to build.
    return (FragmentSelectProjectBinding)bind(component, view, R.layout.fragment_select_project);
  }
}
