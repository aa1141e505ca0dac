/*
 * Concrete binding for fragment_capture_picture that collects the root FrameLayout and the three
 * id-tagged views, then passes them to FragmentCapturePictureBinding. mapBindings fills a
 * four-slot array: slot 0 holds the root, and slots 1 to 3 hold the preview, overlay and capture
 * views. mDirtyFlags, guarded by synchronized(this), tells hasPendingBindings whether a rebind is
 * outstanding. executeBindings clears the flags and writes nothing to the views.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import technology.dubaileading.maccessteam.BR;
import technology.dubaileading.maccessteam.R;

public class FragmentCapturePictureBindingImpl extends FragmentCapturePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array. The constructor reads slot 3 as the ImageView,
        // slot 2 as the GraphicOverlay and slot 1 as the PreviewView.
        sViewsWithIds.put(R.id.previewViewFinder, 1);
        sViewsWithIds.put(R.id.graphicOverlayFinder, 2);
        sViewsWithIds.put(R.id.captureImageView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCapturePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots equals the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCapturePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view under one of these ids in the layout is not of the cast type, this cast
        // throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (technology.dubaileading.maccessteam.camerax.GraphicOverlay) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties root to this binding after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x2 is the only value invalidateAll ever
                // writes.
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
        // Only BR.viewModel is accepted. Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((technology.dubaileading.maccessteam.views.capture_picture.view_model.CapturePictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable technology.dubaileading.maccessteam.views.capture_picture.view_model.CapturePictureViewModel ViewModel) {
        // Stores the reference only. Nothing is marked dirty and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates follow, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
