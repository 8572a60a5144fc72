/*
 * Implements click actions that need two captured objects, chosen by kind: list-row taps for two
 * adapters, a call into an SDK class, and a wrapper that runs a ClickDispatcher and then notifies
 * a sheet. The row branches read the holder's current position at click time, not at bind time, so
 * they follow rows that moved after binding.
 */
package app.listeners

import app.ads.LanguageAdapter
import app.ads.LanguageViewHolder
import app.ads.MarineDetailsAdapter
import app.ads.MarineDetailsViewHolder

import android.view.View

import com.inmobi.media.L7
import com.inmobi.media.l7

class ClickHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> L7.a(first as L7, second as l7, view)
            1 -> {
                val holder = first as LanguageViewHolder
                val position = holder.bindingAdapterPosition
                // -1 means the holder has no adapter position, for example while it is being
                // removed, so the tap is ignored.
                if (position != -1) {
                    val adapter = second as LanguageAdapter
                    val item = adapter.currentList[position]
                    // Tapping the row that is already selected does nothing and does not call the
                    // listener again.
                    if (adapter.selectedIndex != position) {
                        val code = item.code
                        adapter.listener.invoke(code)
                        val previous = adapter.selectedIndex
                        adapter.selectedIndex = position
                        // Example: with row 2 selected, tapping row 5 sends row 5's code to the
                        // listener, sets selectedIndex to 5 and redraws rows 2 and 5; with nothing
                        // selected (-1) only row 5 is redrawn.
                        if (previous != -1) {
                            adapter.notifyItemChanged(previous)
                        }
                        adapter.notifyItemChanged(adapter.selectedIndex)
                    }
                }
            }
            2 -> {
                val holder = first as MarineDetailsViewHolder
                val position = holder.adapterPosition
                // Same guard as above; positions of unbound holders are skipped.
                if (position != -1) {
                    val adapter = second as MarineDetailsAdapter
                    val listener = adapter.clickListener
                    val item = adapter.currentList[position]
                    listener.invoke(item)
                }
            }
            else -> {
                val sheet = first as W2.h
                (second as ClickDispatcher).onClick(view)
                sheet.a(1)
            }
        }
    }
}
