/*
 * Keeps three EditText fields and three MutableLiveData<String> of the view model in step in both
 * directions. executeBindings pushes LiveData values into the fields and registers an observer on
 * each LiveData; when one changes, onFieldChange raises its flag and the next pass rewrites just
 * that field. Text the user types flows back through the three InverseBindingListener fields,
 * which are attached as text watchers only when flag 0x10 is set. Every read and write of
 * mDirtyFlags holds the lock on this, so flags raised while a pass runs are kept for the next one.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import technology.dubaileading.maccessteam.BR;
import technology.dubaileading.maccessteam.R;

/**
 * binding_1 to binding_3 are the user name, password and device name fields, each two-way bound to
 * its MutableLiveData of the view model (local fields 0 to 2).
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the button has an id. The root and the three fields take slots 0 to 3 and are found
        // by their tags, so the button takes slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.submitMaterialButton, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;

    // Writes the text typed into mboundView1 back into viewModel.userName.
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel viewModel = mViewModel;
            // With no view model set, or with a null LiveData, the typed text is dropped rather
            // than stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = viewModel.getUserName();
                if (viewModelUserName != null) {
                    viewModelUserName.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the text typed into mboundView2 back into viewModel.password.
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the text typed into mboundView3 back into viewModel.deviceName.
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the user name listener; each listener reads only its own
            // field, so the three never share a value.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = viewModel.getDeviceName();
                if (viewModelDeviceName != null) {
                    viewModelDeviceName.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three fields and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData. Slots 0, 1 and 2 match the flag bits 0x1,
        // 0x2 and 0x4.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and each field have their tags cleared after mapping; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x10 set. The first pass therefore reruns all three text blocks and
        // installs the text watchers, even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 appears in all three text masks. A new or null view model therefore
            // rewrites every field and re-registers each LiveData observer.
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks on this binding that BR.viewModel changed; requestRebind then schedules
        // the pass that reads the new view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 are the user name, password and device name LiveData; a change
        // of one raises its flag.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    // Example: a change to deviceName arrives as local field 2, so 1L << 2 sets
                    // 0x4 and only the 0x1c block reruns. Returning true lets the base class
                    // schedule the rebind.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other field ids, and slots beyond 2, raise no flag and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass raises a
            // fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameGetValue = null;
        // 0x19 covers userName (0x1), the view model (0x8) and invalidateAll (0x10). For example,
        // flags of 0x2 from a password change skip this block.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
            if (viewModel != null) {
                viewModelUserName = viewModel.getUserName();
            }
            // Moves slot 0's observer to the current LiveData, or drops it when that LiveData is
            // null. LiveData changes reach onFieldChange only once a lifecycle owner has been set
            // on the binding.
            updateLiveDataRegistration(0, viewModelUserName);
            if (viewModelUserName != null) {
                viewModelUserNameGetValue = viewModelUserName.getValue();
            }
            // A null value, from a missing view model or LiveData, empties the field.
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing the user's own typing back does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameGetValue);
        }
        java.lang.String viewModelPasswordGetValue = null;
        // 0x1a combines password (0x2) with the view model and invalidateAll flags.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGetValue);
        }
        java.lang.String viewModelDeviceNameGetValue = null;
        // 0x1c does the same for deviceName (0x4).
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
            if (viewModel != null) {
                viewModelDeviceName = viewModel.getDeviceName();
            }
            updateLiveDataRegistration(2, viewModelDeviceName);
            if (viewModelDeviceName != null) {
                viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
            }
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDeviceNameGetValue);
        }
        // Watchers are attached only under flag 0x10, which only invalidateAll sets. Setting a new
        // view model does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    /**
     * flag 0 (0x1L): viewModel.userName, flag 1 (0x2L): viewModel.password,
     * flag 2 (0x4L): viewModel.deviceName, flag 3 (0x8L): viewModel, flag 4 (0x10L): null
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
