/*
 * Keeps the project-selection screen's progress bar and empty-state panel in step with two
 * MutableLiveData<Integer> values of SelectProjectViewModel, which are used as visibility
 * constants. Changes arrive through setViewModel or through the LiveData observers registered in
 * executeBindings. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then updates only the views whose bits are set. Per
 * the flag map at the end, 0x1 is the progress-bar LiveData, 0x2 the empty-state LiveData, 0x4 the
 * view model and 0x8 a full invalidation.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.BR;
import technology.dubaileading.maccessteam.R;

public class FragmentSelectProjectBindingImpl extends FragmentSelectProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids go to the listed slots. Slots 0, 5 and 7 (root, progress bar and
        // empty-state layout) are not listed here and are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 1);
        sViewsWithIds.put(R.id.syncImageView, 2);
        sViewsWithIds.put(R.id.searchEditText, 3);
        sViewsWithIds.put(R.id.closeImageView, 4);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public FragmentSelectProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the progress-bar LiveData and 1 for the empty-state
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings refreshes both views even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((technology.dubaileading.maccessteam.views.select_project.view_model.SelectProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable technology.dubaileading.maccessteam.views.select_project.view_model.SelectProjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new view model refreshes both views
            // and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBar((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBar(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressBar, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit, and returning true makes the binding
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoDataVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressBar = null;
        java.lang.Integer viewModelProgressBarGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNoDataVisibility = null;
        java.lang.Integer viewModelNoDataVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataVisibilityGetValue = 0;
        technology.dubaileading.maccessteam.views.select_project.view_model.SelectProjectViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8. For example, if only the empty-state LiveData changed,
            // dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so this block is skipped, while 0x2 & 0xe is
            // 0x2, so the next block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelProgressBar = viewModel.getProgressBar();
                    }
                    // Registering null removes any earlier observer in slot 0, so a replaced view
                    // model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelProgressBar);
                    if (viewModelProgressBar != null) {
                        viewModelProgressBarGetValue = viewModelProgressBar.getValue();
                    }
                    // safeUnbox turns a null value into 0, which equals View.VISIBLE, so with no
                    // view model or no value the progress bar is shown.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelNoDataVisibility = viewModel.getNoDataVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelNoDataVisibility);
                    if (viewModelNoDataVisibility != null) {
                        viewModelNoDataVisibilityGetValue = viewModelNoDataVisibility.getValue();
                    }
                    // As above, a missing value gives 0 and leaves the empty-state layout visible.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The Integer is passed straight to setVisibility, so the LiveData must hold VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressBar
        flag 1 (0x2L): viewModel.noDataVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
