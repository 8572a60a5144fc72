/*
 * Keeps the compass screen in step with a DetailViewModel through a bit mask of pending changes.
 * onFieldChange sets one low bit (1, 2, 4, 8 or 16) for the LiveData that changed, setViewModel
 * sets 32, and construction or invalidateAll sets 64; requestRebind then schedules
 * executeBindings. That pass swaps the mask to 0 and, for each group of set bits, re-reads the
 * matching LiveData, re-registers its observer and updates compassView and the visibility of
 * rootLayout, progressBar, headingText and speedText. After construction, every read and write of
 * pendingFlags happens under synchronized(this).
 */
package app.binding;

import com.veldelix.shipfinder.shiptracker.R;
import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.veldelix.shipfinder.shiptracker.marine.view.CompassView;

import include.IncludedLayoutBinding;
import model.Azimuth;
import viewmodel.DetailViewModel;

public final class CompassBindingImpl extends CompassBinding {
    /**
     * Maps three layout ids to slots 8 to 10 of the 11-slot array that mapBindings fills; a view
     * found by one of these ids lands in its mapped slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor replaces it with 64 before calling requestRebind.
     */
    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.appBarLayout, 8);
        viewIdMap.put(R.id.backBtn, 9);
        viewIdMap.put(R.id.txtCompassTitle, 10);
    }

    public CompassBindingImpl(View view) {
        this(view, bindViews(view));
    }

    // Collects the layout's views into slots before the super constructor runs
    private static Object[] bindViews(View view) {
        SparseIntArray sparseIntArray = viewIdMap;
        // Walks the tree under view and returns 11 slots, each tagged view at its tag index and
        // each id in viewIdMap at its mapped index; a slot with no match stays null.
        return mapBindings(null, view, 11, null, sparseIntArray);
    }

    @Override
    public final void executeBindings() {
        // The pass copies pendingFlags to j and zeroes the field under the lock, so a change that
        // arrives mid-pass sets fresh bits and asks for a later pass instead of being lost.
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Read once; with a null model every LiveData is null, so the azimuth is 0f, both flags
        // are false, speedText ends up visible and rootLayout, progressBar and headingText
        // invisible.
        DetailViewModel detailViewModel = this.viewModel;
        float f2 = 0.0f;
        boolean z2;
        int i;
        boolean z;
        int i2;
        // 127 covers bits 1 through 64; when none is set the else branch gives every local its
        // default.
        if ((j & 127) != 0) {
            // Mask 97 is azimuth's bit 1 plus the view model bit 32 and the full refresh bit 64;
            // the masks below follow the same pattern with bits 2 and 8, 4, and 16.
            if ((j & 97) != 0) {
                LiveData azimuthData;
                if (detailViewModel != null) {
                    azimuthData = detailViewModel.azimuth;
                } else {
                    azimuthData = null;
                }
                // Observes azimuthData under local id 0, so its changes come back through
                // onFieldChange with that id.
                updateLiveDataRegistration(0, azimuthData);
                Azimuth azimuth;
                if (azimuthData != null) {
                    azimuth = (Azimuth) azimuthData.getValue();
                } else {
                    azimuth = null;
                }
                // A missing Azimuth value leaves the heading at 0f.
                if (azimuth != null) {
                    f2 = azimuth.degrees;
                }
            }
            // 106 adds location's bit 8 to locationEnabled's bit 2, because the progress and
            // heading visibility below depends on both values.
            if ((j & 106) != 0) {
                LiveData locationEnabledData;
                if (detailViewModel != null) {
                    locationEnabledData = detailViewModel.locationEnabled;
                } else {
                    locationEnabledData = null;
                }
                updateLiveDataRegistration(1, locationEnabledData);
                Boolean bool;
                if (locationEnabledData != null) {
                    bool = (Boolean) locationEnabledData.getValue();
                } else {
                    bool = null;
                }
                if (bool == null) {
                    z2 = false;
                } else {
                    z2 = bool.booleanValue();
                }
                if ((j & 106) != 0) {
                    // Bit 16384, set only when locationEnabled is true, is what later lets this
                    // pass read and observe location.
                    if (z2) {
                        j |= 16384;
                    } else {
                        j |= 8192;
                    }
                }
                if ((j & 98) != 0) {
                    if ((j & 98) != 0) {
                        if (!z2) {
                            j |= 256;
                        } else {
                            j |= 128;
                        }
                    }
                    // speedText is the reverse of locationEnabled: true gives 4 (View.INVISIBLE),
                    // false or null gives 0 (View.VISIBLE).
                    if (z2) {
                        i = 4;
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
            } else {
                i = 0;
                z2 = false;
            }
            if ((j & 100) != 0) {
                LiveData hapticEnabledData;
                if (detailViewModel != null) {
                    hapticEnabledData = detailViewModel.hapticEnabled;
                } else {
                    hapticEnabledData = null;
                }
                updateLiveDataRegistration(2, hapticEnabledData);
                Boolean bool2;
                if (hapticEnabledData != null) {
                    bool2 = (Boolean) hapticEnabledData.getValue();
                } else {
                    bool2 = null;
                }
                if (bool2 != null) {
                    z = bool2.booleanValue();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 112) != 0) {
                LiveData rootVisibleData;
                if (detailViewModel != null) {
                    rootVisibleData = detailViewModel.rootVisible;
                } else {
                    rootVisibleData = null;
                }
                updateLiveDataRegistration(4, rootVisibleData);
                Boolean bool3;
                if (rootVisibleData != null) {
                    bool3 = (Boolean) rootVisibleData.getValue();
                } else {
                    bool3 = null;
                }
                boolean z3;
                if (bool3 == null) {
                    z3 = false;
                } else {
                    z3 = bool3.booleanValue();
                }
                if ((j & 112) != 0) {
                    if (z3) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
                // True shows rootLayout with 0 (View.VISIBLE); false or null hides it with 4
                // (View.INVISIBLE).
                if (z3) {
                    i2 = 0;
                } else {
                    i2 = 4;
                }
            } else {
                i2 = 0;
            }
        } else {
            f2 = 0.0f;
            z = false;
            i = 0;
            z2 = false;
            i2 = 0;
        }
        boolean noLocation;
        // Runs only when this pass set 16384, that is when the 106 group ran and locationEnabled
        // was true; otherwise noLocation starts as false.
        if ((j & 16384) != 0) {
            LiveData locationData;
            if (detailViewModel != null) {
                locationData = detailViewModel.location;
            } else {
                locationData = null;
            }
            updateLiveDataRegistration(3, locationData);
            Location location;
            if (locationData != null) {
                location = (Location) locationData.getValue();
            } else {
                location = null;
            }
            if (location == null) {
                noLocation = true;
            } else {
                noLocation = false;
            }
        } else {
            noLocation = false;
        }
        int i3;
        // Example: locationEnabled true and location null give noLocation true and i3 0, showing
        // progressBar and headingText; a known location, or locationEnabled false, gives i3 4 and
        // hides both.
        if ((j & 106) != 0) {
            if (!z2) {
                noLocation = false;
            }
            if ((j & 106) != 0) {
                if (noLocation) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
            }
            if (noLocation) {
                i3 = 0;
            } else {
                i3 = 4;
            }
        } else {
            i3 = 0;
        }
        // getBuildSdkInt returns the device's API level; the haptic flag is pushed only on level 3
        // or later.
        if ((j & 100) != 0 && getBuildSdkInt() >= 3) {
            this.compassView.setHapticFeedbackEnabled(z);
        }
        // Each view is written only when one of its source bits is set, so an unrelated change
        // leaves it untouched.
        if ((j & 97) != 0) {
            this.compassView.setAzimuth(f2);
        }
        if ((j & 112) != 0) {
            this.rootLayout.setVisibility(i2);
        }
        if ((j & 106) != 0) {
            this.progressBar.setVisibility(i3);
            this.headingText.setVisibility(i3);
        }
        // speedText uses mask 98, so a change to location alone (bit 8) leaves it as it is while
        // progressBar and headingText still update.
        if ((j & 98) != 0) {
            this.speedText.setVisibility(i);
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
            // Assigning rather than OR-ing is enough, since 64 lies in every mask of
            // executeBindings and the next pass rewrites every view.
            this.pendingFlags = 64;
        }
        requestRebind();
    }

    // The layout declares no variables that a variable id could name.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // Bits 1 to 16 mark which LiveData field of the view model changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only fieldId 0 marks a field; any other value sets nothing and returns false. In
        // executeBindings, id 0 is azimuth, 1 locationEnabled, 2 hapticEnabled, 3 location and 4
        // rootVisible.
        if (localFieldId == 0) {
            return markAzimuthChanged(fieldId);
        }
        if (localFieldId == 1) {
            return markSpeedChanged(fieldId);
        }
        if (localFieldId == 2) {
            return markLocationChanged(fieldId);
        }
        if (localFieldId == 3) {
            return markDeclinationChanged(fieldId);
        }
        // Local id 4 (rootVisible) is handled inline rather than through a helper, setting bit 16
        // for mask 112.
        if (localFieldId != 4) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        return true;
    }

    private CompassBindingImpl(View view, Object[] objArr) {
        // Slots 1 to 6 hold tagged views; slot 9 is the viewIdMap slot for R.id.backBtn and
        // becomes photoImage.
        super(view, (LinearLayout) objArr[6], (ShapeableImageView) objArr[9], (CompassView) objArr[1], (ConstraintLayout) objArr[2], (CircularProgressIndicator) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5]);
        // Clears each tag that mapBindings used to place a view in its slot; photoImage was found
        // by id and is left as it is.
        this.containerLayout.setTag(null);
        this.compassView.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.headingText.setTag(null);
        this.speedText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slot 7 may be null, so IncludedLayoutBinding.bind runs only when it was filled.
        Object obj = objArr[7];
        if (obj != null) {
            IncludedLayoutBinding.bind((View) obj);
        }
        // Links the root view to this binding, so a later lookup by that view finds this instance
        // instead of binding again.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 64 makes the first executeBindings pass refresh every view.
            this.pendingFlags = 64;
        }
        requestRebind();
    }

    /**
     * Sets bit 2 for field id 1, which executeBindings tests with masks 106 and 98.
     */
    public final boolean markSpeedChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 1 for field id 0, which executeBindings tests with mask 97.
     */
    public final boolean markAzimuthChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 4 for field id 2, which executeBindings tests with mask 100.
     */
    public final boolean markLocationChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 8 for field id 3, which executeBindings tests with mask 106.
     */
    public final boolean markDeclinationChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        return true;
    }

    @Override
    public final void setViewModel(DetailViewModel viewModel) {
        // Bit 32 below makes every group of the next pass re-read from this model and move each
        // observer to the model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            // 32 is the viewModel bit that every mask in executeBindings includes.
            this.pendingFlags |= 32;
        }
        requestRebind();
    }
}
