/*
 * Concrete binding for the device settings layout, which binds no expressions. It maps the root
 * LinearLayout and fifteen views by id, passes them to the parent, and holds the
 * DeviceSettingsViewModel for callers. Its dirty state is a single flag that the constructor sets
 * through invalidateAll and executeBindings clears, so a rebind does no view work.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.BR;
import technology.dubaileading.maccessteam.R;

public class FragmentDeviceSettingsBindingImpl extends FragmentDeviceSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the ids here, from 1 for the toolbar to 15 for the
        // submit button. Slot 0 is the root, which is why the array is sized 16 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.topRelativeLayout, 2);
        sViewsWithIds.put(R.id.backImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.qrSupportCheckBox, 5);
        sViewsWithIds.put(R.id.frontCameraRadioButton, 6);
        sViewsWithIds.put(R.id.backCameraRadioButton, 7);
        sViewsWithIds.put(R.id.pinSupportCheckBox, 8);
        sViewsWithIds.put(R.id.pictureCaptureMethodCheckBox, 9);
        sViewsWithIds.put(R.id.autoPictureCaptureFrontRadioButton, 10);
        sViewsWithIds.put(R.id.autoPictureCaptureBackRadioButton, 11);
        sViewsWithIds.put(R.id.manualPictureCaptureFrontRadioButton, 12);
        sViewsWithIds.put(R.id.manualPictureCaptureBackRadioButton, 13);
        sViewsWithIds.put(R.id.contactlessSwitch, 14);
        sViewsWithIds.put(R.id.submitMaterialButton, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen views with ids; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, matched to the parent constructor's parameters rather than to
        // slot order, so each cast must keep the slot its id was given above. If a view in the
        // layout changes type, construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag marks the root as this binding's.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit, so hasPendingBindings stays true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; a model of any other type fails the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((technology.dubaileading.maccessteam.views.device_settings.view_model.DeviceSettingsViewModel) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable technology.dubaileading.maccessteam.views.device_settings.view_model.DeviceSettingsViewModel ViewModel) {
        // Stored only: no expression reads it, so nothing is marked dirty and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
