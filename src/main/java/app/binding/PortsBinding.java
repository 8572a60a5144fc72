/*
 * Binds the ports list screen by view id. inflate builds fragment_ports, and bind checks each
 * required child in turn, so a layout missing a view fails at bind time instead of leaving a null
 * field. bind casts the top view to ConstraintLayout, so the layout's root must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ports list screen: back button and the list of ports.
 */
public final class PortsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ShapeableImageView backBtn;
    public final RecyclerView recyclerView;

    public PortsBinding(ConstraintLayout root, ShapeableImageView backBtn, RecyclerView recyclerView) {
        this.root = root;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
    }

    public static PortsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the branch below adds the view to parent at most once. With
        // attachToParent true and a null parent, addView throws.
        View view = layoutInflater.inflate(R.layout.fragment_ports, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static PortsBinding bind(View view) {
        int id;
        // id always holds the last id tried, so a break leaves the missing view's id for the
        // message. For example, a missing portsRecyclerView reports that id, not backBtn.
        missingId:
        {
            id = R.id.backBtn;
            ShapeableImageView backBtn = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (backBtn == null) break missingId;
            id = R.id.portsRecyclerView;
            RecyclerView portsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (portsRecyclerView == null) break missingId;
            return new PortsBinding((ConstraintLayout) view, backBtn, portsRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
