package app.ads

import items.LanguageItem
import android.content.SharedPreferences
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
import coil.Coil
import app.ads.binding.NativeAdBinder
import coil.request.ImageRequest
import prefs.PreferencesStore
import coil.target.ImageViewTarget
import util.ViewBindings

class LanguageAdapter(
    prefs: PreferencesStore,
    val listener: CallbackAdapter
) : ListAdapter<LanguageItem, RecyclerView.ViewHolder>(DiffCallbacks.language) {
    /**
     * -1 means no row is drawn as selected. It stays -1 when the stored code matches no language.
     */
    var selectedIndex = -1
    init {
        // Reads "AppLanguageName", falling back to "en" when it is unset, and picks the first
        // language whose code matches.
        NativeAdBinder.getLanguages().indexOfFirst { it.code == prefs.sharedPreferences.getString("AppLanguageName", "en") }
            .takeIf { it != -1 }
            ?.let { selectedIndex = it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        var missingId = 2131230910
        val imageView = ViewBindings.findChildViewById(2131230910, view) as ShapeableImageView?
        if (imageView != null) {
            missingId = 2131231370
            val textView = ViewBindings.findChildViewById(2131231370, view) as MaterialTextView?
            if (textView != null) {
                val root = view as ConstraintLayout
                val binding = SwitchableRootBinding(root, imageView, textView, 1)
                // The holder keeps this adapter so binding can compare each position with
                // selectedIndex.
                return LanguageViewHolder(this,binding)
            }
        }
        // Reached only when the image or text child view was not found in the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemLang = currentList[position]
        with(holder as LanguageViewHolder) {
            with(binding) {
                textView.text = itemLang.name
                // Only the row at selectedIndex gets the selected radio drawable. After
                // selectedIndex changes, the old and new rows must be rebound to show it.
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
