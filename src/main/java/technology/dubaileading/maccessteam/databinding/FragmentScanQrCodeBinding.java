/*
 * Holds the CodeScannerView of fragment_scan_qr_code plus a ScanQrCodeViewModel variable.
 * ViewDataBinding resolves the layout in the static inflate and bind methods, creates the concrete
 * binding and hands the scanner view to the protected constructor. The view model is set through
 * the abstract setViewModel.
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

import com.budiyev.android.codescanner.CodeScannerView;

import technology.dubaileading.maccessteam.R;
import technology.dubaileading.maccessteam.views.home.view.qr_code.view_model.ScanQrCodeViewModel;

public abstract class FragmentScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final CodeScannerView scannerView;

  @Bindable
  protected ScanQrCodeViewModel mViewModel;

  /**
   * Takes the single scanner view after the base constructor records the component, the root and
   * the local field count; the implementation passes 0 local fields.
   */
  protected FragmentScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CodeScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
  }

  public abstract void setViewModel(@Nullable ScanQrCodeViewModel viewModel);

  @Nullable
  public ScanQrCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). With attachToRoot false, root supplies layout
   * params without the view being added to it.
   */
  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the returned root.
   */
  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_scan_qr_code instead of creating new views.
   */
  public static FragmentScanQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanQrCodeBinding)bind(component, view, R.layout.fragment_scan_qr_code);
  }
}
