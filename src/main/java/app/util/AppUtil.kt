// Symbol, NULL, MutexImpl, StateFlowImpl, IncompleteStateBox and fuseSharedFlow are internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.util

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import app.listener.MessageItemClickListener
import app.logging.LogSink
import com.google.common.base.Strings
import com.google.common.base.VerifyException
import com.google.gson.internal.ObjectConstructor
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityUser
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.fuseSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl

/**
 * Singleton that acts as an ObjectConstructor yielding TreeMaps, a message click listener that
 * opens the user screen and a log sink, and also holds coroutine marker symbols plus logging,
 * hashing, flow and formatting helpers.
 */
object AppUtil: ObjectConstructor<Any>, MessageItemClickListener, LogSink {
    val REMOVED_TASK: Symbol = Symbol("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY: Symbol = Symbol("CLOSED_EMPTY")

    @JvmField
    val COMPLETING_ALREADY: Symbol = Symbol("COMPLETING_ALREADY")

    @JvmField
    val COMPLETING_WAITING_CHILDREN: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")

    val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

    val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

    val SEALED: Symbol = Symbol("SEALED")

    val NONE = Symbol("NONE")
    val PENDING = Symbol("PENDING")

    val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")

    val LOCKED: Symbol = Symbol("LOCKED")
    val UNLOCKED: Symbol = Symbol("UNLOCKED")

    val MAX_SIZE_ATTRS = intArrayOf(
        R.attr.maxHeightPct,
        R.attr.maxWidthPct
    )

    var mainThread: Thread? = null

    /**
     * logInfoTagged and logErrorPair use this as their tag, so each msg becomes its own tag after
     * the fixed prefix.
     */
    fun logTag(msg: String): String {
        return "SecurityComp115301: " + msg
    }

    /**
     * Opens [ActivityUser] with [uid] passed as `arg_0`.
     */
    override fun openUserActivity(context: Context?, uid: String?) {
        // A null or blank uid does nothing. With a null context the intent is still built, but the
        // safe call skips startActivity.
        if (uid != null && !uid.isBlank()) {
            val bundle = Bundle()
            bundle.putString("arg_0", uid)

            val intent = Intent(context, ActivityUser::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    override fun clear() {}

    /**
     * Returns a new empty map on each call. A TreeMap orders keys naturally, so putting keys that
     * are not mutually Comparable throws ClassCastException.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Runs [operation]; a failure other than [cause] keeps [cause] as suppressed.
     */
    suspend fun runWithRecovery(
        collector: FlowCollector<Any>,
        operation: suspend (FlowCollector<Any>, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            operation(collector, cause)
        } catch (e: Throwable) {
            // The identity checks stop cause from being suppressed into itself, which
            // addSuppressed rejects with IllegalArgumentException when operation rethrows cause
            // unchanged.
            if (cause !== null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    fun logInfo(msg: String) {
        // Android's default level for a tag is INFO, so this usually logs unless the tag has been
        // set above INFO.
        if (Log.isLoggable("FIAM.Display", Log.INFO)) {
            Log.i("FIAM.Display", msg)
        }
    }

    fun logDebug(msg: String) {
        if (Log.isLoggable("FIAM.Display", Log.DEBUG)) {
            Log.d("FIAM.Display", msg)
        }
    }

    fun logDisplayError(msg: String) {
        Log.e("FIAM.Display", msg)
    }

    fun isLoggable(level: Int): Boolean {
        // INFO, WARN, ERROR and ASSERT always pass. Lower levels such as VERBOSE pass only when
        // the FirebaseCrashlytics tag is enabled for them.
        return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logInfoTagged(msg: String, value: String) {
        Log.i(logTag(msg), value)
    }

    fun logErrorPair(msg: String, value: String) {
        Log.e(logTag(msg), value)
    }

    fun logHeader(msg: String) {
        logDebug("============ $msg ============")
    }

    fun logFloat(msg: String, arg: Float) {
        logDebug("$msg: $arg")
    }

    fun logFloatPair(msg: String, arg1: Float, arg2: Float) {
        logDebug("$msg: ($arg1, $arg2)")
    }

    /**
     * Locks on the AppUtil object, so it only excludes writers that lock that same object. The
     * copy is shallow and shares its elements with the original set.
     */
    @Synchronized
    fun copySet(set: HashSet<Any?>): HashSet<Any?> {
        return HashSet(set)
    }

    fun logVerbose(msg: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logDebugTagged(msg: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String, arg: Throwable?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, arg)
        }
    }

    fun logErrorTagged(msg: String, arg: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", msg, arg)
        }
    }

    /**
     * Mixes the bits of a hash code with the Murmur3 constants.
     */
    fun hashInt(value: Int): Int {
        // Multiplying as a Long and then calling toInt keeps the low 32 bits, the same result as
        // wrapping Int multiplication. The product is rotated left 15 bits and multiplied again,
        // and an input of 0 returns 0.
        return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
    }

    /**
     * Returns the boxed state when value is an IncompleteStateBox and returns value itself
     * otherwise, including null.
     */
    fun unwrapValue(value: Any?) = (value as? IncompleteStateBox)?.state ?: value

    fun wrapNullable(value: Any?): MutableStateFlow<Any?> {
        // A null initial value is stored as the NULL marker, which is how StateFlowImpl represents
        // null.
        val state = if (value == null) NULL else value
        return StateFlowImpl<Any?>(state)
    }

    fun createLock(): Mutex {
        return MutexImpl(false)
    }

    /**
     * A state flow already keeps only its latest value, so capacity 0, 1 or BUFFERED with
     * DROP_OLDEST returns this unchanged. Capacity 64 with DROP_OLDEST, or any SUSPEND request,
     * goes to fuseSharedFlow.
     */
    fun StateFlow<Any>.fuseStateFlow(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) : Flow<Any> = if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) this else fuseSharedFlow(
        context,
        capacity, onBufferOverflow
    )

    fun getDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
        var dateFormat: String

        // Styles 0 to 3 follow the DateFormat constants FULL, LONG, MEDIUM and SHORT; for example,
        // (2, 3) builds "MMM d, yyyy h:mm a".
        dateFormat = when (dateStyle) {
            0 -> "EEEE, MMMM d, yyyy"
            1 -> "MMMM d, yyyy"
            2 -> "MMM d, yyyy"
            3 -> "M/d/yy"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }
        dateFormat = "$dateFormat "

        var timeFormat: String
        timeFormat = when (timeStyle) {
            0, 1 -> "h:mm:ss a z"
            2 -> "h:mm:ss a"
            3 -> "h:mm a"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        }
        dateFormat += timeFormat
        // Locale.US keeps English month names, day names and AM/PM whatever the device locale is.
        return SimpleDateFormat(dateFormat, Locale.US)
    }

    fun isMediaUri(uri: Uri?): Boolean {
        var isMedia = false
        if (uri != null) {
            val scheme = uri.scheme
            // Only content URIs whose authority is the MediaStore authority count, so a null uri
            // or any other scheme gives false.
            if (ContentResolver.SCHEME_CONTENT == scheme && MediaStore.AUTHORITY == uri.authority) isMedia = true
        }
        return isMedia
    }

    fun checkArgument(expression: Boolean, template: String?, arg: Any?) {
        if (!expression) {
            // The message is built only on failure. lenientFormat fills a %s in template with arg,
            // or appends arg in brackets when there is none.
            throw VerifyException(Strings.lenientFormat(template, arg))
        }
    }
}
