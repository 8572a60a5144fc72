/*
 * Serves several roles through the same five untyped fields. As a dependency holder, it checks
 * each request against declared sets before asking a delegate. As a cache trimmer, it deletes old
 * video files in each cache directory. It also acts as a topic queue loaded from SharedPreferences
 * by loadQueue, and as an event sender that builds a transport event and hands it to a runtime
 * executor. For trimming, key holds the base directory and the other four fields lazily cache
 * subdirectory paths; keptFilePaths supplies the files that must survive.
 */
package app.cachequeue

import adcache.CacheEntry
import adregistry.CacheRegistry
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import app.listeners.EventDispatchTask
import com.google.firebase.components.DependencyException
import components.DeferredProvider
import components.Dependency
import components.DependencyHolder
import components.NoOpValue
import eventdata.EncodingType
import eventdata.EventCallback
import eventdata.EventPayload
import eventdata.PayloadEncoder
import factories.EventFactory
import app.helpers.LifecycleAdHelper
import java.io.File
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.reflect.KClass
import providers.Provider
import publishing.Registrar
import scheduling.EventRuntime
import shared.AdGlobalState
import shared.CacheFiles
import sorting.FileComparator
import tasks.RemoveTopicTask
import transformers.EventTransformer
import transport.BytePayload
import transport.EncodedEvent
import transport.EventBuilder
import transport.TransportRuntime
import com.google.android.datatransport.runtime.TransportContext
import videocache.CacheFileSet
import videocache.CacheTrimmer

// The fields are shared by all roles of this class; what each one holds depends on how the instance was set up.
class TopicQueueComponent : CacheTrimmer, DependencyHolder {
    @JvmField
    var key: Any? = null
    @JvmField
    var separator: Any? = null
    @JvmField
    var store: Any? = null
    @JvmField
    var items: Any? = null
    @JvmField
    var worker: Any? = null

    /**
     * Dependency-holder role: key is the set of declared direct dependencies and worker is the
     * delegate holder; store, separator and items hold the declared Deferred, Provider and Set
     * dependencies.
     */
    override fun get(cls: Class<*>): Any? {
        val dependency = Dependency.of(cls)
        // An undeclared class throws DependencyException before the delegate is asked.
        if (!(key as Set<*>).contains(dependency)) {
            val message = "Attempting to request an undeclared dependency $cls."
            throw DependencyException(message)
        }
        val value = (worker as DependencyHolder).get(cls)
        // For Registrar, the delegate's value is replaced by a NoOpValue.
        if (cls != Registrar::class.java) {
            return value
        }
        // only verifies that the delegate returned a Registrar
        value as Registrar?
        return NoOpValue()
    }

    /**
     * Checks the same key set as the Class overload above.
     */
    override fun get(dependency: Dependency): Any? {
        if (!(key as Set<*>).contains(dependency)) {
            throw DependencyException("Attempting to request an undeclared dependency $dependency.")
        }
        return (worker as DependencyHolder).get(dependency)
    }

    override fun getDeferred(dependency: Dependency): DeferredProvider {
        if (!(store as Set<*>).contains(dependency)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$dependency>.")
        }
        return (worker as DependencyHolder).getDeferred(dependency)
    }

    override fun getProvider(dependency: Dependency): Provider {
        if (!(separator as Set<*>).contains(dependency)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$dependency>.")
        }
        return (worker as DependencyHolder).getProvider(dependency)
    }

    override fun getProvider(cls: Class<*>): Provider {
        // The Class overloads convert with Dependency.of, so they pass the same declared-set
        // check.
        return getProvider(Dependency.of(cls))
    }

    override fun getAll(dependency: Dependency): Set<*> {
        if (!(items as Set<*>).contains(dependency)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$dependency>.")
        }
        return (worker as DependencyHolder).getAll(dependency)
    }

    override fun getDeferred(cls: Class<*>): DeferredProvider {
        return getDeferred(Dependency.of(cls))
    }

    fun getAll(cls: Class<*>): Set<*> {
        return getAll(Dependency.of(cls))
    }

    /**
     * Synchronized on the instance, so two trims never run at the same time on one component.
     */
    @Synchronized
    override fun trimOldFiles() {
        // Computed at most once per call, and only when some directory needs trimming.
        var keptPaths: HashSet<String>? = null
        for (fileSet in listCacheFiles()) {
            val files = fileSet.files
            // A set is trimmed only once its file count has reached its keep limit.
            if (files != null && files.size >= fileSet.keep) {
                if (keptPaths == null) {
                    keptPaths = keptFilePaths()
                }
                // Keeps two fewer than the limit, never below zero: keep 5 with 7 files gives
                // keepCount 3, so sorted entries 3 to 6 are deleted unless their path is in
                // keptPaths.
                var keepCount = fileSet.keep - 2
                if (keepCount < 0) {
                    keepCount = 0
                }
                val allFiles = fileSet.files ?: continue
                // Any error skips only the rest of this set; the other directories are still
                // trimmed.
                try {
                    if (allFiles.size > keepCount) {
                        val sorted = Arrays.asList(*allFiles)
                        // Entries before index keepCount, in FileComparator(1) order, are never
                        // deleted.
                        Collections.sort(sorted, FileComparator(1))
                        for (i in keepCount until sorted.size) {
                            if (!keptPaths!!.contains(sorted[i]!!.getAbsolutePath())) {
                                sorted[i]!!.delete()
                            }
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Four sets in a fixed order: the reward, splash, brand and default directories, each with its
     * file limit from AdGlobalState.
     */
    fun listCacheFiles(): ArrayList<CacheFileSet> {
        val result = ArrayList<CacheFileSet>()
        // listFiles gives null for a missing or unreadable directory, and trimOldFiles skips such
        // a set.
        result.add(
            CacheFileSet(
                File(this.rewardDir).listFiles(),
                AdGlobalState.rewardFullMaxFiles
            )
        )

        result.add(
            CacheFileSet(
                File(this.splashDir).listFiles(),
                AdGlobalState.splashMaxFiles
            )
        )

        // The brand path is cached in store; like the other directories, it is created on first
        // use.
        if (this.store == null) {
            this.store = LifecycleAdHelper.joinPath(
                StringBuilder().append(this.key as String?),
                File.separator,
                "video_brand"
            )
            val dir = File(this.store as String)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
        result.add(
            CacheFileSet(
                File(this.store as String).listFiles(),
                AdGlobalState.brandMaxFiles
            )
        )

        result.add(
            CacheFileSet(
                File(this.defaultDir).listFiles(),
                AdGlobalState.defaultMaxFiles
            )
        )
        return result
    }

    val rewardDir: String
        get() {
            // Builds key/video_reward_full once and caches it in separator.
            if (this.separator == null) {
                this.separator = LifecycleAdHelper.joinPath(
                    StringBuilder().append(this.key as String?),
                    File.separator,
                    "video_reward_full"
                )
                val dir = File(this.separator as String)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
            return this.separator as String
        }

    val defaultDir: String
        get() {
            // Cached in worker as key/video_default.
            if (this.worker == null) {
                this.worker = LifecycleAdHelper.joinPath(
                    StringBuilder().append(this.key as String?),
                    File.separator,
                    "video_default"
                )
                val dir = File(this.worker as String)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
            return this.worker as String
        }

    val splashDir: String
        get() {
            // Cached in items as key/video_splash.
            if (this.items == null) {
                this.items = LifecycleAdHelper.joinPath(
                    StringBuilder().append(this.key as String?),
                    File.separator,
                    "video_splash"
                )
                val dir = File(this.items as String)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
            return this.items as String
        }

    /**
     * Queue role: returns the head without removing it, or null when the queue is empty, under the
     * queue's lock.
     */
    fun peekTopic(): String? {
        val q = this.items as ArrayDeque<*>
        synchronized(q) { return q.peek() as String? }
    }


    /**
     * Adds a factory and class pair; items must already be an ArrayList.
     */
    fun registerFactory(factory: EventFactory, cls: Class<*>) {
        (this.items as ArrayList<Pair<*, *>>).add(Pair(factory, cls))
    }

    /**
     * Transformers are kept the same way, in separator.
     */
    fun registerTransformer(transformer: EventTransformer, cls: Class<*>) {
        (this.separator as ArrayList<Pair<*, *>>).add(Pair(transformer, cls))
    }

    fun requireUnregistered(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
        // Throws ClassCastException when key, used as a map, already has an entry for kClass.
        if ((this.key as Map<*, *>)[kClass] != null) {
            throw ClassCastException()
        }
    }

    /**
     * Field roles in this mode: separator is the TransportContext, key the transport name, items
     * the encoder, store the encoding and worker the TransportRuntime. A null name or encoder throws
     * NullPointerException with a message. A null context or binding fails at the !! below.
     */
    fun sendEvent(event: EventPayload, callback: EventCallback) {
        val baseContext = this.separator as TransportContext?
        val name = this.key as String?
            ?: throw NullPointerException("Null transportName")
        val transformer =
            this.items as PayloadEncoder?
                ?: throw NullPointerException("Null transformer")
        val encoding = this.store as EncodingType?
        val defaultService = this.worker as TransportRuntime?
        val dispatch: TransportContext = baseContext!!.withPriority(event.priority)
        val builder = EventBuilder()
        builder.metadata = HashMap()
        // Event time and uptime are read one after the other from the runtime's two clocks.
        builder.eventMillis = defaultService!!.eventClock.getTime()
        builder.uptimeMillis = defaultService.uptimeClock.getTime()
        builder.transportName = name
        // The payload is encoded by the encoder in items and tagged with the encoding from store.
        builder.payload = BytePayload(encoding, transformer.apply(event.payload) as ByteArray?)
        builder.code = null
        val productData = event.productData
        if (productData != null) {
            builder.productId = productData.productId
        }
        val encoded: EncodedEvent = builder.build()
        val runtime = defaultService.scheduler as EventRuntime
        // The built event, the derived context and the callback are handed to the runtime executor
        // as an EventDispatchTask.
        runtime.executor.execute(EventDispatchTask(runtime, dispatch, callback, encoded, 17))
    }

    fun removeTopic(topic: Any?): Boolean {
        val q = this.items as ArrayDeque<Any?>
        synchronized(q) {
            // Removes the first equal entry; only then is RemoveTopicTask handed to the worker
            // executor.
            if (q.remove(topic)) {
                (this.worker as ScheduledThreadPoolExecutor).execute(RemoveTopicTask(this, 3))
                return true
            }
            return false
        }
    }

    companion object {

        @JvmStatic
        fun keptFilePaths(): HashSet<String> {
            val paths = HashSet<String>()
            for (adSettingsCompat in CacheEntry.records.values) {
                if (adSettingsCompat != null) {
                    val config = adSettingsCompat.config
                    if (config != null) {
                        paths.add(
                            CacheFiles.mainFile(config.rdk(), config.IGP()).absolutePath
                        )
                        paths.add(
                            CacheFiles.backupFile(config.rdk(), config.IGP()).absolutePath
                        )
                    }
                }
            }
            for (jCacheEntry in CacheRegistry.records.values) {
                if (jCacheEntry != null) {
                    // CacheRegistry values are cast to CacheRecord to reach config.
                    val config = (jCacheEntry as adregistry.CacheRecord).config
                    if (config != null) {
                        paths.add(
                            CacheFiles.mainFile(config.rdk(), config.IGP()).absolutePath
                        )
                        paths.add(
                            CacheFiles.backupFile(config.rdk(), config.IGP()).absolutePath
                        )
                    }
                }
            }
            return paths
        }

        @JvmStatic
        fun loadQueue(storage: SharedPreferences, workerExecutor: ScheduledThreadPoolExecutor): TopicQueueComponent {
            val component = TopicQueueComponent()
            // Queue role: items is the deque, store the preferences, key the preference name and
            // separator the item delimiter.
            component.items = ArrayDeque<String>()
            component.store = storage
            component.key = "topic_operation_queue"
            component.separator = ","
            component.worker = workerExecutor
            val queue = component.items as ArrayDeque<String>
            // Filled under the deque's lock, the same lock that peekTopic and removeTopic use.
            synchronized(queue) {
                queue.clear()
                // A missing preference gives an empty string, which leaves the queue empty.
                val str = (component.store as SharedPreferences).getString(component.key as String, "")
                // Parsed only when the stored value contains a comma, so a single topic with no
                // comma is not loaded.
                if (!TextUtils.isEmpty(str) && str!!.contains(component.separator as String)) {
                    val split = str.split(component.separator as String)
                    if (split.isEmpty()) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (item in split) {
                        // Empty pieces are skipped: a,,b gives a and b.
                        if (!TextUtils.isEmpty(item)) {
                            queue.add(item)
                        }
                    }
                }
            }
            return component
        }
    }
}
