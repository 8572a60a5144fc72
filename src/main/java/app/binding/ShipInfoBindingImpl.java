/*
 * Builds the ship info binding from the inflated root and tracks only whether a pass is pending,
 * since nothing is bound from data. mapBindings fills 11 slots; the private constructor casts them
 * into the base fields, clears the tags it used, binds the included layout in slot 2 when present
 * and tags the root, then schedules a pass. executeBindings only clears pendingFlags.
 */
package app.binding;

import com.veldelix.shipfinder.shiptracker.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import include.IncludedLayoutBinding;

public final class ShipInfoBindingImpl extends ShipInfoBinding {
    /**
     * Ids for slots 3 to 10; of these, slots 3, 7, 8, 9 and 10 supply imageOne, titleText,
     * footerText, imageTwo and imageThree.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.backBtn, 3);
        viewIdMap.put(R.id.headerTitle, 4);
        viewIdMap.put(R.id.aboutTitle, 5);
        viewIdMap.put(R.id.txtLinks, 6);
        viewIdMap.put(R.id.aboutText, 7);
        viewIdMap.put(R.id.wikiText, 8);
        viewIdMap.put(R.id.liveVideo, 9);
        viewIdMap.put(R.id.location, 10);
    }

    public ShipInfoBindingImpl(View view) {
        this(view, bindViews(view));
    }

    // Collects the layout's views into slots before the super constructor runs
    private static Object[] bindViews(View view) {
        SparseIntArray sparseIntArray = viewIdMap;
        // Fills 11 slots, with 3 to 10 taken from viewIdMap; any slot with no match stays null.
        return mapBindings(null, view, 11, null, sparseIntArray);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    // The layout declares no variables that a variable id could name.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No LiveData is observed, so every field change is reported as not handled.
        return false;
    }

    private ShipInfoBindingImpl(View view, Object[] objArr) {
        super(view, (MaterialTextView) objArr[7], (LinearLayout) objArr[1], (ShapeableImageView) objArr[3], (ShapeableImageView) objArr[9], (ShapeableImageView) objArr[10], (MaterialTextView) objArr[8]);
        // Only slots 0 and 1 are cleared here; the id-mapped views are left as they are.
        this.listLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slot 2 may be null, so IncludedLayoutBinding.bind runs only when it was filled.
        Object obj = objArr[2];
        if (obj != null) {
            IncludedLayoutBinding.bind((View) obj);
        }
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 keeps hasPendingBindings true until the first executeBindings pass.
            this.pendingFlags = 2;
        }
        requestRebind();
    }
}
