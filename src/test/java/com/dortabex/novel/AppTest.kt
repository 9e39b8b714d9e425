/*
 * A shared base for the tests. Before each one, it points the API client at the single stub server
 * and clears the default view-model factory. It also sets up the graphics code on the main thread.
 * Helpers start screens, run the main looper until a value or condition appears or ten seconds
 * pass, and reach the server through the app's own API client. Anything a helper opens, such as
 * activity controllers and recording servers, is kept in a list and closed after each test.
 */
package com.dortabex.novel

import account.coroutines.signUp
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.EntityUserinfo
import com.dortabex.novel.api.entity.request.EntityAccountRequest
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import com.dortabex.novel.viewmodel.VMAccount
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import stubserver.NovelServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.nio.ByteBuffer

/** Base of the tests: Robolectric, MMKV, and the app pointed at the stand-in server (started once). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * This opens the default MMKV store each time it is read.
     */
    val kv: MMKV get() = MMKV.defaultMMKV()
    /**
     * Activities started by start(), closed after each test.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * Servers started by recordCalls(), stopped after each test.
     */
    private val recorders = ArrayList<HttpServer>()

    /**
     * Robolectric gives each test a new Application, but lifecycle's default view-model factory
     * keeps the first one in a static; forgetting it gives the screens' view models this test's.
     */
    @Before
    fun setUpApp() {
        ApiClient.baseUrl = server.baseUrl()
        // This sets the private static field to null through reflection.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Robolectric's native graphics sets its JNI constants up on first use through one global
        // JNIEnv, which parallel first calls from background threads overwrite (the JVM aborts with
        // "JniConstants: Class not found"); this first use, on the main thread, sets them up alone.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    @After
    fun closeScreens() {
        // The controllers are closed before the recorders are stopped, so a screen being torn down
        // can still reach the server.
        controllers.forEach { it.close() }
        recorders.forEach { it.stop(0) }
    }

    /**
     * Gives an editable text like an EditText's, for view-model calls that take one.
     */
    fun ed(s: String) = SpannableStringBuilder(s)

    /** Starts [type] as the app's screens do, [args] as its extras "arg_0", "arg_1", ...; it is closed after the test. */
    fun <T : Activity> start(type: Class<T>, vararg args: Any): T {
        val intent = Intent(app, type)
        // An Int or String is put as is; any other argument must be Parcelable, or the cast throws
        // ClassCastException.
        args.forEachIndexed { i, v -> if (v is Int) intent.putExtra("arg_$i", v) else if (v is String) intent.putExtra("arg_$i", v) else intent.putExtra("arg_$i", v as Parcelable) }
        // setup() moves the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /** Runs the main looper until this LiveData has a value, for at most 10 s. */
    fun <T> LiveData<T>.await(): T? {
        val end = System.currentTimeMillis() + 10_000
        // The loop stops at the first non-null value or at the deadline, whichever comes first.
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After a timeout this is still null, and the caller must check it.
        return value
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Unlike await, a timeout here fails the test.
        assertTrue("timed out", done())
    }

    fun toast(): String? {
        // The looper is run first, so a toast posted but not yet shown is counted.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Lays the list out and returns the view of row [position]. */
    fun RecyclerView.row(position: Int): View {
        // A 1080 by 1920 size is forced so the list has room to bind its rows; otherwise it may
        // have no size under Robolectric.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // A row outside the laid-out area has no view holder, and the !! then throws.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Signs a new user up (password secret1) through the app's sign-up job, stored in MMKV as the app does; returns the name. */
    fun signUp(): String {
        // The remainder keeps at most eight digits, so a name looks like "u12345678", and calls at
        // different times give different names.
        val name = "u" + System.nanoTime() % 100000000
        val vm = VMAccount(app)
        // The sign-up runs in the view model's own scope, and await drives the main looper until
        // its result is posted.
        vm.viewModelScope.launch { vm.signUp(SpannableStringBuilder(name), SpannableStringBuilder("$name@mail.example"), SpannableStringBuilder("secret1")) }
        assertTrue(vm.signUpResult.await() == true)
        return name
    }

    /** Book 101's first-level comments, as the server lists them to the signed-in user through the app's API client. */
    fun bookComments(): List<EntityComment> =
        (runBlocking { ApiClient.api.getFirstComments(EntityCommentListRequest("101", page = 1, pageSize = 100)) } as ApiResult.Success).data.list

    /** The server's account of user [uid] (the signed-in user when empty) through the app's API client, or null. */
    fun account(uid: String = ""): EntityUserinfo? =
        (runBlocking { ApiClient.api.getAccount(EntityAccountRequest(uid)) } as? ApiResult.Success)?.data?.info

    /**
     * Puts a recorder between the app and the stand-in server for the rest of the test: every call
     * still reaches the server, and the body the app sent is kept under the call's path.
     */
    fun recordCalls(): Map<String, List<String>> {
        // Handler threads write to this map, so it and its lists are concurrent.
        val calls = ConcurrentHashMap<String, MutableList<String>>()
        val recorder = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also { recorders += it }
        recorder.createContext("/") { ex ->
            val path = ex.requestURI.path.substring(1)
            val body = ex.requestBody.readBytes()
            calls.getOrPut(path) { CopyOnWriteArrayList() } += String(body)
            // The same path is forwarded to the stub server; setting doOutput makes the connection
            // send a POST with the saved body.
            val call = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            call.doOutput = true
            call.setRequestProperty("Content-Type", ex.requestHeaders.getFirst("Content-Type"))
            call.outputStream.use { it.write(body) }
            val answer = call.inputStream.use { it.readBytes() }
            // The server's status, content type and body go back to the app unchanged.
            ex.responseHeaders.set("Content-Type", call.contentType)
            ex.sendResponseHeaders(call.responseCode, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        recorder.start()
        // From here until the next setUpApp resets it, the app talks to the recorder.
        ApiClient.baseUrl = "http://127.0.0.1:${recorder.address.port}/"
        return calls
    }

    companion object {
        /**
         * This is started on first use and shared by every test in the process; port 0 lets the
         * system pick a free port.
         */
        val server: NovelServer by lazy { NovelServer.start(0) }
    }
}
