package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableRootBinding
import app.ui.callbacks.CallbackAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel
import util.ViewBindings

/**
 * The ports list: one row per port with its name. A tap passes the port to [clickListener]
 * (CallbackAdapter kind 3 opens its details).
 */
class MarineDetailsAdapter(
    val clickListener: CallbackAdapter
) : ListAdapter<MarineDetailsModel, RecyclerView.ViewHolder>(DiffCallbacks.ports) {

    // Rows use the image-and-text item layout (SwitchableRootBinding variant 0).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        var missingId = 2131230910
        val imageView = ViewBindings.findChildViewById(2131230910, view) as ShapeableImageView?
        if (imageView != null) {
            missingId = 2131231370
            val textView = ViewBindings.findChildViewById(2131231370, view) as MaterialTextView?
            if (textView != null) {
                return MarineDetailsViewHolder(this, SwitchableRootBinding(view as ConstraintLayout, imageView, textView, 0))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val port = currentList[position]
        with((holder as MarineDetailsViewHolder).binding) {
            imageView.setImageResource(android.R.drawable.ic_menu_mylocation)
            textView.text = port.port_name
        }
    }
}
