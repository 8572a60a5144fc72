/*
 * Shows port items as rows built from the marine_item layout, each with an image and two text
 * views. onCreateViewHolder looks up the three child views by ID and wraps them in a
 * MarineItemBinding for the holder. onBindViewHolder then copies each item's imageRes, title and
 * subtitle into that binding's views, while the diff callback passed in decides how submitted
 * lists are compared.
 */
package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.MarineItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.veldelix.shipfinder.shiptracker.marine.R
import items.PortItem
import androidx.viewbinding.ViewBindings

class MarineListAdapter(diffCallback: DiffUtil.ItemCallback<PortItem>) : ListAdapter<PortItem, RecyclerView.ViewHolder>(diffCallback) {
    // Inflate the item view, look up its child views and wrap them in a MarineViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.marine_item, parent, false)
        // missingId advances before each lookup, so it names the first child that was not found.
        var missingId = R.id.pageHeading
        val firstTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.pageHeading)
        if (firstTextView != null) {
            missingId = R.id.pageImage
            val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.pageImage)
            if (imageView != null) {
                missingId = R.id.pageText
                val secondTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.pageText)
                if (secondTextView != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    val root = view as ConstraintLayout
                    val binding = MarineItemBinding(root, firstTextView, imageView, secondTextView, 4)
                    return MarineViewHolder(binding)
                }
            }
        }
        // Reached only if a lookup returned null; the message gives the resource name of that
        // view's ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    // Set data from the item to the views
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val marineItem = currentList[position]
        with(holder as MarineViewHolder) {
            with(binding) {
                (imageView as ShapeableImageView).setImageResource(marineItem.imageRes)
                (titleView as MaterialTextView).text = marineItem.title
                (subtitleView as MaterialTextView).text = marineItem.subtitle
            }
        }
    }
}
