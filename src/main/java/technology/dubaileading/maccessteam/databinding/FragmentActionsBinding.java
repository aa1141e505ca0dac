/*
 * Abstract binding for R.layout.fragment_actions that exposes the three views with ids as final
 * fields, plus the ActionsViewModel variable. The static inflate and bind methods build the
 * concrete subclass registered for that layout. The overloads without a component pass the default
 * component to the deprecated ones, which do the actual inflation or binding.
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
import androidx.recyclerview.widget.RecyclerView;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.action.view_model.ActionsViewModel;

/**
 * Typed holder for the views of R.layout.fragment_actions.
 */
public abstract class FragmentActionsBinding extends ViewDataBinding {
  /**
   * Non-null views handed in by the subclass after it maps the layout by id. They stay the same
   * for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Protected so the subclass setter can assign it. It is null until a model is set.
   */
  @Bindable
  protected ActionsViewModel mViewModel;

  protected FragmentActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionsRecyclerView,
      ImageView backImageView,
      TextView nameTextView) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsRecyclerView = actionsRecyclerView;
    this.backImageView = backImageView;
    this.nameTextView = nameTextView;
  }

  public abstract void setViewModel(@Nullable ActionsViewModel viewModel);

  @Nullable
  public ActionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_actions into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentActionsBinding>inflateInternal(inflater, R.layout.fragment_actions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and never attached, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentActionsBinding>inflateInternal(inflater, R.layout.fragment_actions, null, false, component);
  }

  public static FragmentActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_actions layout.
    return (FragmentActionsBinding)bind(component, view, R.layout.fragment_actions);
  }
}
