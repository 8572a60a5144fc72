/*
 * Builds the tracker item binding from several root views and keeps only a pending flag, since the
 * layout binds no data. The public constructor first has mapBindings fill 21 slots from all roots;
 * the private one then casts the slots into the base fields, clears their tags, tags every root
 * with this binding and schedules a pass. executeBindings only clears the flag, so
 * hasPendingBindings is true from construction or invalidateAll until the next pass.
 */
package app.binding;

import com.veldelix.shipfinder.shiptracker.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTrackerBindingImpl extends ItemTrackerBinding {
    /**
     * Gives R.id.trackerDetail slot 19 and R.id.trackerCount slot 20; those views become
     * actionText and countText.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.trackerDetail, 19);
        viewIdMap.put(R.id.trackerCount, 20);
    }

    public ItemTrackerBindingImpl(View[] viewArr) {
        this(viewArr, bindViews(viewArr));
    }

    // Collects the views of all roots into slots before the super constructor runs
    private static Object[] bindViews(View[] viewArr) {
        SparseIntArray sparseIntArray = viewIdMap;
        // Scans every root in viewArr into one 21-slot array: slots 0 to 18 hold the tagged views
        // and 19 and 20 come from viewIdMap.
        return mapBindings(null, viewArr, 21, null, sparseIntArray);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass.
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
            this.pendingFlags = 1;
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
        // No LiveData is observed, so any field change is reported as not handled.
        return false;
    }

    private ItemTrackerBindingImpl(View[] view, Object[] objArr) {
        // view[0] becomes the binding's root view, so the array needs at least one element.
        super(view[0], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[16], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10], (AppCompatImageView) objArr[0], (AppCompatTextView) objArr[20], (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[19]);
        // Clears the slot tags of the nineteen tagged views; actionText and countText were found
        // by id and are left as they are.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.captionText.setTag(null);
        this.summaryText.setTag(null);
        this.footerText.setTag(null);
        this.badgeText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.distanceText.setTag(null);
        this.speedText.setTag(null);
        this.bearingText.setTag(null);
        this.unitText.setTag(null);
        this.arrowImage.setTag(null);
        this.containerLayout.setTag(null);
        // Every root, not only view[0], is tagged, so the binding can be found from any of them.
        for (View tag : view) {
            tag.setTag(R.id.dataBinding, this);
        }
        synchronized (this) {
            // 1 keeps hasPendingBindings true until the first executeBindings pass.
            this.pendingFlags = 1;
        }
        requestRebind();
    }
}
