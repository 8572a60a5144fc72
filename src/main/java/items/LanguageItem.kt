package items

/**
 * A language the app offers: its English name, its own name as shown beside it, and the locale
 * code stored under "AppLanguageName".
 */
data class LanguageItem(
    val name: String,
    val nativeName: String,
    val code: String
)
