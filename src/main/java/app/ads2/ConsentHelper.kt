/*
 * Keeps the given context and fetches its UMP consent information once, at construction.
 */
package app.ads2

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentHelper(mContext: Context) {

    val context: Context = mContext
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

}
