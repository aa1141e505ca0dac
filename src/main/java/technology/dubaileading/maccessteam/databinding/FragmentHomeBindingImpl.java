/*
 * Fills the home binding by mapping the inflated tree once, then keeps a dirty-flag word that
 * invalidateAll raises and executeBindings clears. No expression reads the view model:
 * setViewModel only stores it, onFieldChange reports nothing and executeBindings just resets the
 * flags. The views therefore keep whatever other code puts in them.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.BR;
import technology.dubaileading.maccessteam.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout, so
        // the ids take 1 to 11. For example, R.id.cautionImageView maps to 6, so bindings[6]
        // becomes the first view handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsImageView, 1);
        sViewsWithIds.put(R.id.deviceNameTextView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.textClock, 4);
        sViewsWithIds.put(R.id.unSyncCountTextView, 5);
        sViewsWithIds.put(R.id.cautionImageView, 6);
        sViewsWithIds.put(R.id.selectProjectMaterialCardView, 7);
        sViewsWithIds.put(R.id.selectedProjectTextView, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager2, 10);
        sViewsWithIds.put(R.id.content_container, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, one for the root plus the 11 mapped ids, and passes the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. The casts follow the superclass
        // parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextClock) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then records this binding on
        // the root so a later bind call finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones, replaces that with
        // 0x2L, then asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((technology.dubaileading.maccessteam.views.home.view_model.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable technology.dubaileading.maccessteam.views.home.view_model.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, which makes hasPendingBindings false again
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones and is reduced to 0x2L by the constructor's invalidateAll. It is read and
     * written under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
