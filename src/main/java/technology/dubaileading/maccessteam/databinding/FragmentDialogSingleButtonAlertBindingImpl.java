/*
 * Concrete binding for the single-button alert layout. A static id map tells mapBindings which
 * slot of a five-slot array gets each named view. The constructor hands slots 1 to 4 to the base
 * class and keeps the root LinearLayout from slot 0. The layout has no binding expressions:
 * setViewModel only stores the model, executeBindings only clears the dirty flags, and
 * onFieldChange reports no change, so other code sets every text and listener on these views.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.BR;
import technology.dubaileading.maccessteam.R;

public class FragmentDialogSingleButtonAlertBindingImpl extends FragmentDialogSingleButtonAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
        // root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.contentTextView, 2);
        sViewsWithIds.put(R.id.okLinearLayout, 3);
        sViewsWithIds.put(R.id.okTextView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDialogSingleButtonAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSingleButtonAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: contentTextView
        // is slot 2 and goes first, while titleTextView is slot 1 and goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only for lookup during mapBindings and is cleared once the root is held
        // in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs; this
                // also replaces the all-ones starting value.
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
        // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((technology.dubaileading.maccessteam.views.alert.view_model.AlertDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable technology.dubaileading.maccessteam.views.alert.view_model.AlertDialogViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because no expression reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so resetting the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
