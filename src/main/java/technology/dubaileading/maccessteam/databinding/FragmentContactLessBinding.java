/*
 * Exposes the TabLayout and ViewPager2 of the fragment_contact_less layout along with a
 * ContactLessViewModel slot. Static factories either inflate R.layout.fragment_contact_less
 * through ViewDataBinding.inflateInternal or bind an existing view of that layout, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The two view fields are
 * final and filled once in the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.home.view.contact_less.view_model.ContactLessViewModel;

public abstract class FragmentContactLessBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected ContactLessViewModel mViewModel;

  /**
   * The two views differ in type, so swapped arguments are rejected by the compiler.
   */
  protected FragmentContactLessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setViewModel(@Nullable ContactLessViewModel viewModel);

  @Nullable
  public ContactLessViewModel getViewModel() {
    // Null until setViewModel has been called with a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentContactLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component explicitly; the three-argument overload above
    // forwards here with the default one.
    return ViewDataBinding.<FragmentContactLessBinding>inflateInternal(inflater, R.layout.fragment_contact_less, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return ViewDataBinding.<FragmentContactLessBinding>inflateInternal(inflater, R.layout.fragment_contact_less, null, false, component);
  }

  public static FragmentContactLessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactLessBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another class for this view makes the cast throw ClassCastException.
    return (FragmentContactLessBinding)bind(component, view, R.layout.fragment_contact_less);
  }
}
