// Symbol, Removed and LockFreeLinkedListNode are internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.reading

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.ByteString
import com.tencent.mmkv.MMKV
import java.util.LinkedHashSet
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Removed
import kotlinx.coroutines.internal.Symbol
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * A singleton of unrelated helpers. It stores per-book reading progress in the default MMKV store,
 * logs a comment analytics event, provides null checks that strip their own frames from stack
 * traces, and escapes bytes. It also implements a Gson object-construction hook and an OkHttp
 * authenticator.
 */
object ReadingProgress : ObjectConstructor<Any>, Authenticator {
    /**
     * Lowercase hex digits where index n holds the digit for value n, e.g. HEX_DIGITS[11] is 'b'.
     */
    @JvmField
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    @JvmField
    val RESUME_TOKEN = Symbol("RESUME_TOKEN")
    @JvmField
    val CONDITION_FALSE = Symbol("CONDITION_FALSE")
    /**
     * The key is per book, so each book keeps exactly one current chapter id and a new save
     * overwrites the previous one.
     */
    fun saveChapterId(bookId: String, chapterId: String?) {
        MMKV.defaultMMKV().encode("reading_chapter_id_$bookId", chapterId)
    }
    fun getChapterId(bookId: String): String {
        // A book with no saved chapter gives "", never null.
        return MMKV.defaultMMKV().decodeString("reading_chapter_id_$bookId", "") ?: ""
    }
    /**
     * Stored under its own per-book key; this save and the chapter-id save never touch each
     * other's value.
     */
    fun saveChapterIndex(bookId: String, index: Int) {
        MMKV.defaultMMKV().encode("reading_chapter_index_$bookId", index)
    }
    /**
     * Example: saving book 12, chapter 7 at index 40 removes every reading_chapter_position_12_
     * key and then writes reading_chapter_position_12_7 = 40. The trailing underscore keeps book
     * 123's keys out of the match, and startsWith with false matches case exactly.
     */
    fun saveChapterPosition(bookId: String, chapterId: String, index: Int) {
        // Only the latest chapter position of a book is kept
        val oldKeys = MMKV.defaultMMKV().allKeys()
            ?.filter { it.startsWith("reading_chapter_position_${bookId}_", false) }
        MMKV.defaultMMKV().removeValuesForKeys(oldKeys?.toTypedArray())
        // Written after the removal so the entry just stored is not deleted with the old ones.
        MMKV.defaultMMKV().encode("reading_chapter_position_${bookId}_$chapterId", index)
    }
    fun getChapterPosition(bookId: String, chapterId: String): Int {
        val key = "reading_chapter_position_${bookId}_$chapterId"
        // A chapter with no saved position, or one dropped by a later save, reads as 0.
        return MMKV.defaultMMKV().decodeInt(key, 0)
    }
    /**
     * Both branches log the same postComment event name, so only the withSticker parameter tells
     * the two cases apart. For example, a group id of a single space counts as no sticker.
     */
    fun logPostComment(context: Context, stickerGroupId: String?, stickerId: String?) {
        // Sticker ids are logged only when both are present and not blank; otherwise a
        // single withSticker=NO parameter is sent.
        if (stickerGroupId != null && stickerId != null && !stickerGroupId.isBlank() && !stickerId.isBlank()) {
            Firebase.analytics.logEvent(
                "postComment",
                Bundle(2).apply {
                    putString("withSticker", "YES")
                    putString("stickerGroupId", stickerGroupId)
                    putString("stickerId", stickerId)
                }
            )
        } else {
            Firebase.analytics.logEvent(
                "postComment",
                Bundle(2).apply {
                    putString("withSticker", "NO")
                }
            )
        }
    }
    /**
     * The check helpers throw only on null and return normally otherwise. Each one trims the trace
     * so that it begins at the frame after the last frame of this object.
     */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException().also {
                trimStackTrace(it, ReadingProgress::class.java.name)
            }
        }
    }
    /**
     * Uses the message exactly as given, whereas checkNotNullNamed appends " must not be null" to
     * a name.
     */
    @JvmStatic
    fun throwNpeWithMessage(value: Any?, message: String) {
        if (value == null) {
            val exception = NullPointerException(message)
            trimStackTrace(exception, ReadingProgress::class.java.name)
            throw exception
        }
    }
    @JvmStatic
    fun checkNotNullWithMessage(value: Any?, message: String) {
        if (value == null) {
            // Unlike the other checks this throws IllegalStateException, not NullPointerException.
            IllegalStateException("$message must not be null").also {
                trimStackTrace(it, ReadingProgress::class.java.name)
            }.also { throw it }
        }
    }
    @JvmStatic
    fun checkNotNullNamed(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("$name must not be null").also {
                trimStackTrace(it, ReadingProgress::class.java.name)
            }
        }
    }
    /**
     * Unlike checkNotNullNamed, this message also names the calling method, e.g. "Parameter
     * specified as non-null is null: method Reader.open, parameter id".
     */
    @JvmStatic
    fun checkParameterNotNull(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException(buildNullParamMessage(name)).also {
                trimStackTrace(it, ReadingProgress::class.java.name)
            }
        }
    }
    /**
     * Builds the same message as checkParameterNotNull but throws IllegalArgumentException
     * instead.
     */
    @JvmStatic
    fun checkArgumentNotNull(value: Any?, name: String) {
        if (value == null) {
            throw IllegalArgumentException(buildNullParamMessage(name)).also {
                trimStackTrace(it, ReadingProgress::class.java.name)
            }
        }
    }
    @JvmStatic
    fun buildNullParamMessage(parameterName: String): String {
        // The fixed index 4 assumes this exact call depth, so calling this from anywhere other
        // than the two parameter checks, or adding a wrapper, names the wrong method.
        val stackTraceElement: StackTraceElement = Thread.currentThread().stackTrace[4]
        return "Parameter specified as non-null is null: method ${stackTraceElement.className}.${stackTraceElement.methodName}, parameter $parameterName"
    }
    @JvmStatic
    fun throwUninitializedProperty(propertyName: String) {
        // Always throws; the property name is only inserted into the message.
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized").also {
            trimStackTrace(it, ReadingProgress::class.java.name)
        }
    }
    // Escapes the bytes as a C-style string literal body, non-printable bytes as octal
    @JvmStatic
    fun escapeBytes(input: ByteString): String {
        // The byte count is only a starting capacity; escapes make the result longer.
        val builder = StringBuilder(input.size())
        var i = 0
        while (i < input.size()) {
            // byteAt returns a signed byte, so values 128 to 255 arrive here as -128 to -1 and
            // reach the octal branch through the byteAt < 32 test.
            when (val byteAt: Int = input.byteAt(i).toInt()) {
                // Quote, apostrophe and backslash are printable, but they are matched before the
                // range test, so they still get a backslash.
                34 -> {
                    builder.append("\\\"")
                }
                39 -> {
                    builder.append("\\'")
                }
                92 -> {
                    builder.append("\\\\")
                }
                7 -> {
                    builder.append("\\a")
                }
                8 -> {
                    builder.append("\\b")
                }
                9 -> {
                    builder.append("\\t")
                }
                // Appends a backslash and the letter n, so the bytes for 'a' and 10 give three
                // characters: a, backslash, n.
                10 -> {
                    builder.append("\\n")
                }
                11 -> {
                    builder.append("\\v")
                }
                12 -> {
                    builder.append("\\f")
                }
                13 -> {
                    builder.append("\\r")
                }
                else -> {
                    if (byteAt < 32 || byteAt > 126) {
                        builder.append('\\')
                        // Three octal digits taken from the low 8 bits, e.g. 200 = 3*64 + 1*8 + 0
                        // gives \310; a negative int such as -56 has the same low bits and gives
                        // \310 too.
                        builder.append((((byteAt ushr 6) and 3) + 48).toChar())
                        builder.append((((byteAt ushr 3) and 7) + 48).toChar())
                        builder.append(((byteAt and 7) + 48).toChar())
                    } else {
                        // Printable ASCII from 32 to 126 is copied as a single char, e.g. byte 65
                        // appends 'A'.
                        builder.append(byteAt.toChar())
                    }
                }
            }
            i++
        }
        return builder.toString()
    }
    // Drops all frames up to and including the last one of the given class
    @JvmStatic
    fun trimStackTrace(e: Throwable, className: String): Throwable {
        val stackTrace = e.stackTrace
        val size = stackTrace.size
        // Starts at -1 so that with no matching frame copyOfRange(0, size) keeps the whole trace;
        // the loop keeps the last match, not the first.
        var lastMatch = -1
        for (index in 0 until size) {
            // Only exact class-name equality counts. For example, a trace of five frames whose
            // first two belong to this class keeps the last three.
            if (className == stackTrace[index].className) {
                lastMatch = index
            }
        }
        // The trace is replaced in place and the same throwable is returned. If the very last
        // frame matches, the trace becomes empty.
        e.stackTrace = stackTrace.copyOfRange(lastMatch + 1, size)
        return e
    }
    @JvmStatic
    fun unwrapDelegate(node: Any?): LockFreeLinkedListNode? {
        // A Removed yields its ref field; anything else is cast directly, so null returns null and
        // any other type throws ClassCastException.
        return (node as? Removed)?.ref ?: node as LockFreeLinkedListNode?
    }
    /**
     * Each call returns a new empty set that keeps insertion order.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }
    /**
     * Intentionally does nothing.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null
    @JvmStatic
    fun hexDigitValue(c: Char): Int {
        // Accepts both letter cases, e.g. 'c' gives 2 + 10 = 12 and 'F' gives 15. Anything outside
        // 0-9, a-f and A-F, such as 'g', throws.
        return when (c) {
            in '0'..'9' -> {
                c - '0'
            }

            in 'a'..'f' -> {
                c - 'a' + 10
            }

            in 'A'..'F' -> {
                c - 'A' + 10
            }

            else -> {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }
    }
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        // Kotlin's == is null-safe: two nulls are equal, a single null is not, and otherwise
        // first.equals(second) decides.
        return first == second
    }
    @JvmStatic
    fun compareInts(x: Int, y: Int): Int {
        // Comparing instead of subtracting cannot overflow, e.g. Int.MIN_VALUE against 1 still
        // gives -1.
        return if (x < y) -1 else if (x == y) 0 else 1
    }
    @JvmStatic
    fun unsupportedReifiedCall() {
        throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
    }
    @JvmStatic
    fun concatString(prefix: String, arg: Any?): String {
        // A null arg is written as the text null, e.g. prefix "id=" with null gives "id=null".
        return "$prefix$arg"
    }
}
