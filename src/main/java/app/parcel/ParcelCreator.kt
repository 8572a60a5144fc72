/*
 * Rebuilds objects of several library types from a Parcel, with an integer code fixed per instance
 * choosing the type. createFromParcel reads fields in the order each type's writer produced them.
 * newArray returns a typed array of nulls for the same code, so each instance serves as the
 * Creator for one class.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import coil.memory.MemoryCache

import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer

import java.util.LinkedHashMap

/**
 * Codes 0 to 9 map to specific classes, and any other value falls through to a reflective
 * constructor call.
 */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (type) {
            0 -> ParcelImpl.CREATOR.createFromParcel(source)
            1 -> WrappedParcelable(source)
            // Reads a SafeParcelable layout. validateObjectHeader returns the end offset, and each
            // loop pass reads one field header. Only field id 2 is kept, as the bundle, and every
            // other field is skipped. If field 2 is absent, RemoteMessage receives null; if it
            // appears twice, the last one wins.
            2 -> {
                var message: Bundle? = null
                val end = SafeParcelReader.validateObjectHeader(source)
                while (source.dataPosition() < end) {
                    val key = SafeParcelReader.readHeader(source)
                    if (SafeParcelReader.getFieldId(key) == 2) {
                        message = SafeParcelReader.createBundle(source, key)
                    } else {
                        SafeParcelReader.skipUnknownField(source, key)
                    }
                }
                // Checks that reading stopped exactly at the end offset, and throws if the stream
                // is out of step.
                SafeParcelReader.ensureAtEnd(source, end)
                RemoteMessage(message)
            }
            3 -> ActivityResult.CREATOR.createFromParcel(source)
            4 -> {
                // The sender must be present, or !! throws. The fill-in intent may be null, and
                // then the two ints follow in the order they were written.
                val sender = source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = source.readParcelable<Intent?>(
                    Intent::class.java.classLoader
                )
                val flag = source.readInt()
                val flagsMask = source.readInt()
                IntentSenderRequest.Builder(sender).setFillInIntent(intent).setFlags(flagsMask, flag).build()
            }
            5 -> Counter(source)
            6 -> Trace(source, false)
            7 -> PerfSession(source)
            // Kotlin evaluates the arguments left to right, so the first long read becomes the
            // first constructor argument.
            8 -> Timer(source.readLong(), source.readLong())
            // Layout: key string, pair count, then count key/value string pairs. For example, a
            // count of 2 reads four more strings. A null string throws via !!, and a repeated key
            // keeps its last value.
            9 -> {
                val key = source.readString()!!
                val sizeOfExtras = source.readInt()
                val extras = LinkedHashMap<String, String>(sizeOfExtras)
                for (i in 0 until sizeOfExtras) {
                    extras[source.readString()!!] = source.readString()!!
                }
                MemoryCache.Key(key, extras)
            }
            else -> Class.forName("androidx.navigation.NavBackStackEntryState").getConstructor(Parcel::class.java).newInstance(source)
        }
    }

    /**
     * Sized arrays of nulls matching createFromParcel's type codes, with unknown codes giving
     * Parcelable-typed arrays.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<ParcelImpl>(size)
            1 -> arrayOfNulls<WrappedParcelable>(size)
            2 -> arrayOfNulls<RemoteMessage>(size)
            3 -> arrayOfNulls<ActivityResult>(
                size
            )
            4 -> arrayOfNulls<IntentSenderRequest>(
                size
            )
            5 -> arrayOfNulls<Counter>(size)
            6 -> arrayOfNulls<Trace>(size)
            7 -> arrayOfNulls<PerfSession>(
                size
            )
            8 -> arrayOfNulls<Timer>(size)
            9 -> arrayOfNulls<MemoryCache.Key>(
                size
            )
            else -> arrayOfNulls<Parcelable>(
                size
            )
        }
    }
}
