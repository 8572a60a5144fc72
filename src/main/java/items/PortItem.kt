package items

/**
 * One onboarding page: an image with a title and a subtitle.
 */
data class PortItem(
    val imageRes: Int,
    val title: String,
    val subtitle: String
)
