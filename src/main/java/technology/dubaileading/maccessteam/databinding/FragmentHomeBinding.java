/*
 * Holds typed references to the eleven views of the fragment_home layout, plus a HomeViewModel
 * variable. The static inflate and bind methods go through ViewDataBinding, which builds the
 * concrete binding for R.layout.fragment_home and fills these final fields through the protected
 * constructor. The view fields are set once and never reassigned, so a caller can keep them for
 * the life of the binding. The view model is the only mutable piece, and it is written only
 * through the abstract setViewModel.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.home.view_model.HomeViewModel;

/**
 * Typed holder for the views of R.layout.fragment_home. The device name, the unsynced count and the
 * selected project are set by HomeFragment, not by expressions.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cautionImageView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final MaterialCardView selectProjectMaterialCardView;

  @NonNull
  public final TextView selectedProjectTextView;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView unSyncCountTextView;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Receives the views in the same order as the fields, after the base constructor has recorded
   * the component, the root and the count of observed local fields. A subclass casts each argument
   * out of its mapped bindings array.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cautionImageView,
      FrameLayout contentContainer,
      TextView dateTextView,
      TextView deviceNameTextView,
      MaterialCardView selectProjectMaterialCardView,
      TextView selectedProjectTextView,
      ImageView settingsImageView,
      TabLayout tabLayout,
      TextClock textClock,
      TextView unSyncCountTextView,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cautionImageView = cautionImageView;
    this.contentContainer = contentContainer;
    this.dateTextView = dateTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.selectProjectMaterialCardView = selectProjectMaterialCardView;
    this.selectedProjectTextView = selectedProjectTextView;
    this.settingsImageView = settingsImageView;
    this.tabLayout = tabLayout;
    this.textClock = textClock;
    this.unSyncCountTextView = unSyncCountTextView;
    this.viewPager2 = viewPager2;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a view model.
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with DataBindingUtil.getDefaultComponent(), which is null unless the app has
   * installed one. With attachToRoot true the new hierarchy is added to root; with false, root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root view's layout_ attributes have no parent to build
   * layout params from. The caller must add the returned view itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_home instead of inflating a new one. The cast in
   * the component overload assumes the view came from that layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
