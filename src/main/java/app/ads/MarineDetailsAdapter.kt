package app.ads

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableRootBinding
import app.ui.callbacks.CallbackAdapter
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel

/**
 * The ports list: one row per port with its name. A tap passes the port to [clickListener]
 * (CallbackAdapter kind 3 opens its details).
 */
class MarineDetailsAdapter(
    val clickListener: CallbackAdapter
) : ListAdapter<MarineDetailsModel, RecyclerView.ViewHolder>(DiffCallbacks.ports) {

    // Rows use the image-and-text item layout (SwitchableRootBinding variant 0).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MarineDetailsViewHolder(this, SwitchableRootBinding.inflate(parent, 0))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val port = currentList[position]
        with((holder as MarineDetailsViewHolder).binding) {
            imageView.setImageResource(android.R.drawable.ic_menu_mylocation)
            textView.text = port.port_name
        }
    }
}
