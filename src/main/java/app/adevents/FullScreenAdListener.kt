package app.adevents

/**
 * A mediation adapter's full-screen ad listener: the events AdCallbackWrapper (kinds 2 to 5)
 * forwards from the ads SDK.
 */
interface FullScreenAdListener {
    fun onAdOpened()
    fun onAdClosed()
    fun onAdFailedToShow(code: Int, message: String)
    fun onAdImpression()
    fun onAdClicked()
}
