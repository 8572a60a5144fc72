/*
 * Implements many callback and task interfaces in one class. Each instance carries an untyped
 * owner and payload that the invoked method casts to the types it needs, and kind picks the branch
 * where one method serves several uses. The work covers native ad loads, consent form display,
 * intent dispatch after a task, traced component creation, event loading and deletion in SQLite,
 * and Remote Config fetch bookkeeping. The casts happen only when a callback runs, so an instance
 * built with the wrong owner or payload types fails with ClassCastException at that point, not at
 * construction.
 */
package app.ads2

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.cachequeue.TopicQueueComponent
import cancellation.Interceptor
import collections.SimpleMap
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.veldelix.shipfinder.shiptracker.marine.ui.AdsConsentCallback
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity
import components.ComponentSpec
import components.LoaderCallback
import concurrency.Cancellable
import events.EventInfo
import events.EventSink
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import messaging.CacheHolder
import messaging.IntentDispatcher
import model.ClientSignal
import nativeads.NativeAdLoader
import persistence.DataStoreMigration
import persistence.EventParam
import persistence.EventStore
import persistence.StoredEvent
import remoteconfig.ConfigFetchState
import remoteconfig.FetchResult
import remoteconfig.RemoteConfigFetchClient
import remoteconfig.RemoteConfigFetcher
import remoteconfig.RemoteConfigStore
import sync.ObjectFactory
import transport.EventContext
import upload.EventUploader
import utils.ConsentListener

class TaskCallbackHandler(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    NativeAd.OnNativeAdLoadedListener,
    Interceptor,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    LoaderCallback,
    EventSink,
    SuccessContinuation<Any?, Any?>,
    ObjectFactory,
    DataStoreMigration {

    /**
     * Builds a kind 1 handler for onNativeAdLoaded, with the loader as owner and the ad name as
     * payload; source is not stored.
     */
    constructor(loader: NativeAdLoader, adName: String, source: FragmentActivity) : this(1, loader, adName)

    /**
     * The owner is cancelled before the payload runnable runs, so the runnable sees the owner
     * already cancelled.
     */
    override fun onCancel() {
        (owner as Cancellable).cancel()
        (payload as Runnable).run()
    }

    /**
     * Removes the payload key from the receiver's pending map while holding the receiver's
     * monitor. The task is then passed through unchanged, so the continuation keeps its result.
     */
    private fun CacheHolder.removeCachedKey(task: Task<*>): Task<*> {
        val key = payload as String
        synchronized(this) {
            (pending as SimpleMap<String, *>).remove(key)
        }
        return task
    }

    /**
     * Marks the loader able to load again and logs an event named from the payload; for example,
     * payload home gives Native_home_loaded. The ad is stored before onAdLoaded so the callback
     * can read it.
     */
    override fun onNativeAdLoaded(newNativeAd: NativeAd) {
        val loader = owner as NativeAdLoader
        loader.canLoad = true
        Analytics.logEvent("Native_" + (payload as String) + "_loaded")
        loader.nativeAd = newNativeAd
        loader.adCallback?.onAdLoaded()
    }

    /**
     * Kind 5 builds a ClientSignal from the owner string and a value chosen by versionSource.a.
     * Every other kind treats owner as a trace label and payload as a ComponentSpec whose factory
     * does the work.
     */
    override fun create(container: TopicQueueComponent): Any? {
        when (kind) {
            5 -> {
                var signalDeviceOrientation: String
                val context = container.get(Context::class.java) as Context
                val versionSource = payload as com.applovin.impl.sdk.ad.e_2

                // Case 17 gives the target SDK, 18 the minimum SDK, 19 a form factor and any other
                // value the installer package; each yields an empty string when the data is
                // missing.
                when (versionSource.a) {
                    17 -> {
                        val getApplicationInfoNamereturnsignalAppTargetVersion: ApplicationInfo? =
                            context.applicationInfo
                        signalDeviceOrientation = if (getApplicationInfoNamereturnsignalAppTargetVersion != null) {
                            getApplicationInfoNamereturnsignalAppTargetVersion.targetSdkVersion.toString()
                        } else {
                            ""
                        }
                    }

                    18 -> {
                        val getApplicationInfoNamereturnsignalAppMinVersion: ApplicationInfo? =
                            context.applicationInfo
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // get an empty string.
                        signalDeviceOrientation =
                            if (getApplicationInfoNamereturnsignalAppMinVersion != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                getApplicationInfoNamereturnsignalAppMinVersion.minSdkVersion.toString()
                            } else {
                                ""
                            }
                    }

                    19 -> {
                        // Device form factor
                        val sdkInt = Build.VERSION.SDK_INT
                        // The first matching feature wins, in the order tv, watch, auto, embedded;
                        // embedded is only checked on API 26 and above.
                        signalDeviceOrientation =
                            if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                                "tv"
                            } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                                "watch"
                            } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                                "auto"
                            } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                                "embedded"
                            } else {
                                ""
                            }
                    }

                    else -> {
                        // The installer name can be null. Otherwise spaces and slashes become
                        // underscores, so "a b/c" gives a_b_c.
                        val installerPackageName =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        signalDeviceOrientation = if (installerPackageName != null) {
                            installerPackageName.replace(' ', '_').replace('/', '_')
                        } else {
                            ""
                        }
                    }
                }

                return ClientSignal(this.owner as String, signalDeviceOrientation)
            }
            else -> {

                val str = owner as String
                val crashingTask = payload as ComponentSpec

                // endSection sits in finally so the section closes even if the factory throws;
                // begin and end must pair on the same thread.
                try {
                    Trace.beginSection(str)
                    return crashingTask.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Loads events for the context's priority first, then tops up from the other priorities in
     * Priority.values() order until maxEventCount is reached, and finally attaches stored metadata
     * to each event. Example: with a limit of 100 and 60 events at the context's priority, the
     * next priority is asked for at most 40 events.
     */
    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val eventStore = owner as EventStore

        val eventLimits = eventStore.limits
        val maxNumberOfEvents = eventLimits.maxEventCount
        val context = payload as EventContext
        val events = eventStore.loadEvents(database, context, maxNumberOfEvents)

        for (priority in Priority.values()) {
            if (priority != context.priority) {
                // Recomputed on each pass; once the list is full, the remaining priorities are not
                // queried.
                val currentTarget = eventLimits.maxEventCount - events.size
                if (currentTarget <= 0) {
                    break
                }
                events.addAll(eventStore.loadEvents(database, context.withPriority(priority), currentTarget))
            }
        }
        val eventMap = HashMap<Long, MutableSet<EventParam>>()
        // Builds a clause such as event_id IN (3,7,9), with commas only between ids.
        val queryBuilder = StringBuilder("event_id IN (")
        for (i1 in events.indices) {
            queryBuilder.append((events[i1] as StoredEvent).id)
            if (i1 < events.size - 1) {
                queryBuilder.append(',')
            }
        }
        queryBuilder.append(')')
        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            queryBuilder.toString(),
            null,
            null,
            null,
            null
        )
        // use closes the cursor even if reading throws. Rows are grouped by event_id, so each
        // event collects all of its name/value pairs.
        cursor.use {
            while (it.moveToNext()) {
                val longValue = cursor.getLong(0)
                var eventParamsSet = eventMap[longValue]
                if (eventParamsSet == null) {
                    eventParamsSet = HashSet()
                    eventMap[longValue] = eventParamsSet
                }
                eventParamsSet.add(EventParam(cursor.getString(1), cursor.getString(2)))
            }
        }

        // listIterator.set replaces events in place, keeping order and list size; events with no
        // metadata rows stay as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val storedEvent = iterator.next() as StoredEvent
            if (!eventMap.containsKey(storedEvent.id)) {
                continue
            }
            val builder = storedEvent.event.toBuilder()
            val id = storedEvent.id
            for (param in eventMap[id]!!) {
                builder.addMetadata(param.name, param.value)
            }
            val build = builder.build()
            iterator.set(
                StoredEvent(
                    id,
                    storedEvent.context,
                    build
                )
            )
        }
        return events
    }

    /**
     * Forwards each event to the owner sink and then to the payload sink; an exception from the
     * first stops the second.
     */
    override fun handle(event: EventInfo) {
        (owner as EventSink).handle(event)
        (payload as EventSink).handle(event)
    }

    /**
     * Kind 11 deletes the events whose ids are in the payload, and an empty payload issues no
     * statement. Other kinds record, for each payload entry, the value as a dropped count under
     * INVALID_PAYLOD, with the key passed alongside. Always returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            11 -> {
                val eventStore = (owner as EventUploader).eventStore as EventStore
                val concat = payload as Iterable<*>
                if (concat.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + EventStore.joinIds(concat)
                    eventStore.database().compileStatement(query).execute()
                }
            }
            else -> {
                val uploader = owner as EventUploader
                for (entry in (payload as HashMap<String, Int>).entries) {
                    val i = entry.value
                    val attemptID = entry.key
                    (uploader.metricsStore as EventStore).recordDropped(
                        i.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        attemptID
                    )
                }
            }
        }
        return null
    }

    /**
     * Runs after consent info is updated. UMP shows the form only if it is required, and
     * ConsentListener receives the outcome along with the activity and callback.
     */
    override fun onConsentInfoUpdateSuccess() {
        val list = this.owner as SplashActivity
        val callback = this.payload as AdsConsentCallback

        val consentFormCallback = ConsentListener(1, list, callback);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(list, consentFormCallback)
    }

    /**
     * Dispatches the payload intent whatever the task outcome; the task itself is not inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        (owner as IntentDispatcher).dispatch(payload as Intent)
    }

    /**
     * Kind 4 drops a cache key, 8 records a Remote Config fetch outcome, 9 delegates to
     * fetchIfExpired with the payload map, and any other kind runs fetchConfig, which ignores the
     * incoming task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            4 -> {
                return (owner as CacheHolder).removeCachedKey(task)
            }
            8 -> {
                val taskAPIfunctionhandleFetchResulttaskTaskfetcher =
                    (owner as RemoteConfigFetcher)
                val currentTime = payload as Date
                // On success, status -1 and the fetch time are written together under the store's
                // lock; apply writes to disk asynchronously.
                if (task.isSuccessful) {
                    val removeConsumerFirebaseinBackground =
                        taskAPIfunctionhandleFetchResulttaskTaskfetcher.store
                    synchronized(removeConsumerFirebaseinBackground.lock) {
                        removeConsumerFirebaseinBackground.preferences.edit()
                            .putInt(
                                "last_fetch_status",
                                -1
                            )
                            .putLong(
                                "last_fetch_time_in_millis",
                                currentTime.time
                            )
                            .apply()
                    }
                } else {
                    val firebaseL = task.exception
                    // A failed task with no exception leaves the stored status unchanged, while
                    // throttling and other failures are recorded separately. The task itself is
                    // returned unchanged in every case.
                    if (firebaseL == null) {
                        return task
                    }
                    if (firebaseL is FirebaseRemoteConfigFetchThrottledException) {
                        taskAPIfunctionhandleFetchResulttaskTaskfetcher.store.markThrottled()
                    } else {
                        taskAPIfunctionhandleFetchResulttaskTaskfetcher.store.markFailed()
                    }
                }
                return task
            }
            9 -> {
                val treeImpl = payload as HashMap<String?, String?>
                return (this.owner as RemoteConfigFetcher).fetchIfExpired(
                    task,
                    0L,
                    treeImpl
                )
            }
            else -> {
                return fetchConfig()
            }
        }
    }

    /**
     * Takes the owner as the fetch client and the payload as a connection task. A failed task
     * becomes an IOException that is logged, so finishFetch sees a null response code and
     * schedules a retry. On 200, the retry counter resets to 8, backoff is cleared, and the stream
     * is opened and listened to before finishFetch runs.
     */
    private fun fetchConfig(): Any? {
        val taskAPIfunctionfetchtaskTaskhttpURLConnection =
            owner as RemoteConfigFetchClient
        val urlConnection =
            payload as Task<HttpURLConnection>
        var httpURLConnection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            // The inner catch handles only IOException, which falls through to the normal
            // finishFetch. Any other throwable reaches the outer catch, which still runs
            // finishFetch before rethrowing.
            try {
                if (!urlConnection.isSuccessful) {
                    throw IOException(urlConnection.exception)
                }
                taskAPIfunctionfetchtaskTaskhttpURLConnection.setConnectionRunning(true)
                httpURLConnection = urlConnection.result
                responseCode = httpURLConnection.responseCode
                if (responseCode == 200) {
                    synchronized(taskAPIfunctionfetchtaskTaskhttpURLConnection) {
                        taskAPIfunctionfetchtaskTaskhttpURLConnection.retriesRemaining = 8
                    }
                    taskAPIfunctionfetchtaskTaskhttpURLConnection.metadataStore.setBackoff(0, RemoteConfigStore.NO_BACKOFF)
                    val configFetchHttpClientapifetchtaskTaskhttpURLConnection =
                        taskAPIfunctionfetchtaskTaskhttpURLConnection.openStream(
                            httpURLConnection
                        )
                    configFetchHttpClientapifetchtaskTaskhttpURLConnection.listen()
                }
            } catch (iOException: IOException) {
                Log.d(
                    "FirebaseRemoteConfig",
                    "Exception connecting to real-time RC backend. Retrying the connection...",
                    iOException
                )
            }
        } catch (th: Throwable) {
            finishFetch(taskAPIfunctionfetchtaskTaskhttpURLConnection, httpURLConnection, responseCode)
            throw th
        }
        return finishFetch(taskAPIfunctionfetchtaskTaskhttpURLConnection, httpURLConnection, responseCode)
    }

    // Closes the connection and either reports a non-retryable error or schedules a retry
    private fun finishFetch(taskAPIfunctionfetchtaskTaskhttpURLConnection: RemoteConfigFetchClient, httpURLConnection: HttpURLConnection?, responseCode: Int?): Any {

        // Example: a null code counts as retryable, so backoff is advanced from the clock and
        // retryConnection is called. A non-retryable 400 yields a message ending "HTTP status
        // code: 400", which goes to propagateError with no retry. A 200 that isRetryable rejects
        // skips both branches and also reaches retryConnection.
        RemoteConfigFetchClient.closeConnection(httpURLConnection)
        taskAPIfunctionfetchtaskTaskhttpURLConnection.setConnectionRunning(false)
        val retry = responseCode == null || RemoteConfigFetchClient.isRetryable(responseCode)
        if (retry) {
            taskAPIfunctionfetchtaskTaskhttpURLConnection.updateBackoff(
                Date(taskAPIfunctionfetchtaskTaskhttpURLConnection.clock.currentTimeMillis())
            )
        }
        // responseCode is non-null here because retry is false. A non-null code means the
        // connection was obtained, so httpURLConnection is set for the 403 branch.
        if (!retry && responseCode != 200) {
            val str8 = if (responseCode == 403) {
                RemoteConfigFetchClient.readErrorMessage(httpURLConnection!!.errorStream)
            } else {
                String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
            }
            taskAPIfunctionfetchtaskTaskhttpURLConnection.propagateError(
                FirebaseRemoteConfigServerException(
                    responseCode!!,
                    str8, 0
                )
            )
            return Tasks.forResult(null)
        }
        taskAPIfunctionfetchtaskTaskhttpURLConnection.retryConnection()
        return Tasks.forResult(null)
    }

    /**
     * Ignores its input. Under the state's lock it stores a completed task holding the payload
     * FetchResult as the state's current task, then returns another completed task with the same
     * result.
     */
    override fun then(o: Any?): Task<Any?> {
        val state = this.owner as ConfigFetchState
        val fetchResult = this.payload as FetchResult

        synchronized(state) {
            state.current = Tasks.forResult(fetchResult)
        }
        return Tasks.forResult<Any?>(fetchResult)
    }
}
