package app.ads

import androidx.recyclerview.widget.DiffUtil
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel
import items.LanguageItem
import items.PortItem

/**
 * The ItemDiffCallback kinds, typed for the list adapters that use them: 0 onboarding pages, 1
 * languages, 2 ports.
 */
@Suppress("UNCHECKED_CAST")
object DiffCallbacks {
    val pages = ItemDiffCallback(0) as DiffUtil.ItemCallback<PortItem>
    val language = ItemDiffCallback(1) as DiffUtil.ItemCallback<LanguageItem>
    val ports = ItemDiffCallback(2) as DiffUtil.ItemCallback<MarineDetailsModel>
}
