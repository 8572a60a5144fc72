// Stands in for androidx.databinding.ViewDataBinding (the DataBinding runtime's base class):
// k0 = mapBindings, i0 = executeBindings, j0 = hasPendingBindings, l0 = onFieldChange,
// n0 = requestRebind, o0 = updateLiveDataRegistration, O = the build's SDK level.
package Z;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.viewbinding.ViewBinding;

public abstract class g_2 implements ViewBinding {
    protected static final int O = Build.VERSION.SDK_INT;

    private final View root;
    private final LiveDataListener[] listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = this::runPendingRebind;
    private final LifecycleEventObserver startListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private boolean executing;
    private boolean registeringObserver;

    protected g_2(int localFieldCount, View root) {
        this.root = root;
        this.listeners = new LiveDataListener[localFieldCount];
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Writes the current values into the views (generated per layout). */
    public abstract void i0();

    /** Whether some value changed since the last pass. */
    public abstract boolean j0();

    /** Marks the field behind localFieldId dirty; true when a rebind is needed. */
    public abstract boolean l0(int localFieldId, int fieldId, Object object);

    /** Runs the pending pass now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (executing) {
            n0();
            return;
        }
        if (!j0()) {
            return;
        }
        executing = true;
        try {
            i0();
        } finally {
            executing = false;
        }
    }

    public boolean hasPendingBindings() {
        return j0();
    }

    /** Schedules a pass on the main looper; with a lifecycle owner, waits until it is started. */
    protected void n0() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        handler.post(rebindRunnable);
    }

    private void runPendingRebind() {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData fields are observed with this owner; a pass runs when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(startListener);
        }
        for (LiveDataListener listener : listeners) {
            if (listener != null) {
                listener.observeWith(owner);
            }
        }
    }

    /** Observes liveData as local field localFieldId (null stops observing); true if it changed. */
    protected boolean o0(int localFieldId, LiveData<?> liveData) {
        registeringObserver = true;
        try {
            LiveDataListener listener = listeners[localFieldId];
            if (liveData == null) {
                if (listener != null) {
                    listener.stop();
                    listeners[localFieldId] = null;
                }
                return false;
            }
            if (listener != null) {
                if (listener.target == liveData) {
                    return false;
                }
                listener.stop();
            }
            listener = new LiveDataListener(localFieldId, liveData);
            listeners[localFieldId] = listener;
            listener.observeWith(lifecycleOwner);
            return true;
        } finally {
            registeringObserver = false;
        }
    }

    private void fieldChanged(int localFieldId, Object object) {
        if (registeringObserver) {
            return;
        }
        if (l0(localFieldId, 0, object)) {
            n0();
        }
    }

    /**
     * Puts root and its descendants into their slots: a "layout/..._N" tag on the root or a
     * "binding_N" tag gives slot N, otherwise the view's id is looked up in viewsWithIds.
     */
    protected static void k0(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean bound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = slotIndex(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                bound = true;
            }
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = slotIndex(tag, "binding_".length());
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                bound = true;
            }
        }
        if (!bound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                k0(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int slotIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(tag.substring(start));
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner observedWith;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observeWith(LifecycleOwner owner) {
            stop();
            observedWith = owner;
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            if (observedWith != null) {
                ((LiveData<Object>) target).removeObserver(this);
                observedWith = null;
            }
        }

        @Override
        public void onChanged(Object value) {
            fieldChanged(localFieldId, target);
        }
    }
}
