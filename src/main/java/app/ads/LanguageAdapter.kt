/*
 * Shows languages as rows of a name and a radio icon. On creation the stored language code is
 * looked up in NativeAdBinder.getLanguages() to set selectedIndex; each bind compares its row
 * position with that index to pick a drawable, which Coil loads into the row's image.
 */
package app.ads

import items.LanguageItem
import android.content.SharedPreferences
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableRootBinding
import app.ui.callbacks.CallbackAdapter
import com.veldelix.shipfinder.shiptracker.marine.R
import coil.Coil
import app.ads.binding.NativeAdBinder
import coil.request.ImageRequest
import prefs.PreferencesStore
import coil.target.ImageViewTarget

class LanguageAdapter(
    prefs: PreferencesStore,
    val listener: CallbackAdapter
) : ListAdapter<LanguageItem, RecyclerView.ViewHolder>(DiffCallbacks.language) {
    /**
     * Stays -1, leaving no row selected, when the stored code is not found.
     */
    var selectedIndex = -1
    init {
        // Reads AppLanguageName, defaulting to en; the index is taken from getLanguages(), not
        // currentList, yet is compared with adapter positions.
        NativeAdBinder.getLanguages().indexOfFirst { it.code == prefs.sharedPreferences.getString("AppLanguageName", "en") }
            .takeIf { it != -1 }
            ?.let { selectedIndex = it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(this, SwitchableRootBinding.inflate(parent, 1))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemLang = currentList[position]
        with(holder as LanguageViewHolder) {
            with(binding) {
                textView.text = itemLang.name
                // With selectedIndex 2, only position 2 gets radio_select.
                val drawableRes: Int = if (adapter.selectedIndex == position) R.drawable.radio_select else R.drawable.radio_unselect
                val context = imageView.context
                // Shared image loader, created once under the lock
                val imageLoader = Coil.imageLoader(context)
                val builder = ImageRequest.Builder(imageView.context)
                builder.data(drawableRes)
                builder.target(ImageViewTarget(imageView))
                imageLoader.enqueue(builder.build())
            }
        }
    }

}
