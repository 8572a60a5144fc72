/*
 * Tells DiffUtil whether two list entries match, with kind choosing their type: 0 for PortItem, 1
 * for LanguageItem, any other value for MarineDetailsModel.
 */
package app.ads

import items.LanguageItem
import items.PortItem
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // Contents compare with equals; an item not of the type kind selects makes the cast
            // throw.
            0 -> oldItem as PortItem == newItem as PortItem
            1 -> oldItem as LanguageItem == newItem as LanguageItem

            else -> {
                val oldItem = oldItem as MarineDetailsModel
                val newItem = newItem as MarineDetailsModel

                oldItem == newItem
            }
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // Identity uses one key per type, so entries sharing a title, name or port_name count
            // as the same item.
            0 -> (oldItem as PortItem).title == (newItem as PortItem).title
            1 -> (oldItem as LanguageItem).name == (newItem as LanguageItem).name

            else -> {
                val oldItem = oldItem as MarineDetailsModel
                val newItem = newItem as MarineDetailsModel

                oldItem.port_name== newItem.port_name
            }
        }
    }

}
