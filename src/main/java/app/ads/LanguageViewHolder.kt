package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableRootBinding
import app.listeners.ClickHandler

/**
 * One language row. A tap goes to ClickHandler kind 1, which moves the selection in [adapter].
 */
class LanguageViewHolder(
    val adapter: LanguageAdapter,
    val binding: SwitchableRootBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ClickHandler(1, this, adapter))
    }
}
