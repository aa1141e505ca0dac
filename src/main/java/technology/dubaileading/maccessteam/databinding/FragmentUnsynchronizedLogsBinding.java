/*
 * Declares the views and the view-model slot of the unsynchronized-logs layout, along with the
 * static ways to obtain its binding. The six views, including the progress bar, sync card and
 * count label, are set once by the subclass constructor and do not change. mViewModel is stored
 * here and written by the subclass's setViewModel. The inflate overloads build the view tree and
 * the binding together, while bind wraps a view already inflated from
 * fragment_unsynchronized_logs.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.unsynchronized_logs.view_model.UnSynchronizedLogsViewModel;

public abstract class FragmentUnsynchronizedLogsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView startSyncCardView;

  @NonNull
  public final ImageView syncImageView;

  @NonNull
  public final TextView unSynchronizedLogsCountTextView;

  @Bindable
  protected UnSynchronizedLogsViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of LiveData and observable registrations the subclass may
   * make.
   */
  protected FragmentUnsynchronizedLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, ProgressBar progressBar, RecyclerView recyclerView, CardView startSyncCardView, ImageView syncImageView, TextView unSynchronizedLogsCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.startSyncCardView = startSyncCardView;
    this.syncImageView = syncImageView;
    this.unSynchronizedLogsCountTextView = unSynchronizedLogsCountTextView;
  }

  public abstract void setViewModel(@Nullable UnSynchronizedLogsViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public UnSynchronizedLogsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnsynchronizedLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsynchronizedLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnsynchronizedLogsBinding>inflateInternal(inflater, R.layout.fragment_unsynchronized_logs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnsynchronizedLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsynchronizedLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnsynchronizedLogsBinding>inflateInternal(inflater, R.layout.fragment_unsynchronized_logs, null, false, component);
  }

  public static FragmentUnsynchronizedLogsBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from fragment_unsynchronized_logs for the
    // cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnsynchronizedLogsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUnsynchronizedLogsBinding)bind(component, view, R.layout.fragment_unsynchronized_logs);
  }
}
