package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableRootBinding
import app.listeners.ClickHandler

/**
 * One port row (icon and name). A tap goes to ClickHandler kind 2, which hands the port to the
 * adapter's click listener.
 */
class MarineDetailsViewHolder(
    val adapter: MarineDetailsAdapter,
    val binding: SwitchableRootBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ClickHandler(2, this, adapter))
    }
}
