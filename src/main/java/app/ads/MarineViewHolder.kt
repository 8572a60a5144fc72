package app.ads

import androidx.recyclerview.widget.RecyclerView
import bindings.MarineItemBinding

/**
 * One onboarding page of MarineListAdapter.
 */
class MarineViewHolder(val binding: MarineItemBinding) : RecyclerView.ViewHolder(binding.root)
