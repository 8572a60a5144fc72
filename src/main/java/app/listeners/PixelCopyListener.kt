/*
 * Forwards a pixel copy result code, the shared boolean flag and the sink to a static method on
 * y9.
 */
package app.listeners

import android.view.PixelCopy

import com.inmobi.media.y9

import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val resultFlag: Ref.BooleanRef,
    val sink: y9
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        y9.a(resultFlag, sink, copyResult)
    }
}
