/*
 * Covers push tokens and images. Tokens from the messaging service are kept in MMKV as a new and
 * an old value and are sent with the public config call. Glide is checked to be set up by the
 * app's module. A book cover from the server is checked to load into a real bitmap.
 */
package com.dortabex.novel.browse

import account.coroutines.publicConfig
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.dortabex.novel.AppTest
import com.dortabex.novel.push.NovelFirebaseMessagingService
import com.dortabex.novel.util.UtilGlideModule
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.viewmodel.VMLauncher
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics makes Robolectric decode images, which the cover test needs to see a bitmap
 * width above zero.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushAndImagesTest : AppTest() {
    @Test
    fun newPushTokensAreKeptAndSentWithThePublicConfig() {
        val service = Robolectric.buildService(NovelFirebaseMessagingService::class.java).create().get()
        val kv = MMKV.defaultMMKV()
        service.onNewToken("t1")
        service.onNewToken("t2")
        // The repeated t2 leaves the old value at t1: a token equal to the current one does not
        // shift the pair, or old would become t2.
        service.onNewToken("t2")
        assertEquals("t2", kv.decodeString("push_token_new"))
        assertEquals("t1", kv.decodeString("push_token_old"))
        signUp()
        val calls = recordCalls()
        val vm = VMLauncher(app)
        vm.publicConfig()
        assertEquals(true, vm.configResult.await())
        // The refresh request carries both tokens: fcm_token is the value of push_token_new and
        // old_token the value of push_token_old.
        val sent = JsonParser.parseString(calls["fcm_token/refresh/"]!!.single()).asJsonObject
        assertEquals("t2", sent["fcm_token"].asString)
        assertEquals("t1", sent["old_token"].asString)
    }

    @Test
    fun glideUsesTheAppModule() {
        val glide = Glide.get(app)
        // For an https string model, the first registered loader is the module's UserAgentLoader.
        assertTrue(glide.registry.getModelLoaders("https://img.example/a.png")[0] is UtilGlideModule.UserAgentLoader)
        val options = Glide.with(app).asBitmap().load("https://img.example/a.png").options
        // Plain bitmap requests default to decoding as RGB_565.
        assertEquals(DecodeFormat.PREFER_RGB_565, options.get(Downsampler.DECODE_FORMAT))
    }

    @Test
    fun aBookCoverFromTheServerArrivesAsABitmap() {
        val activity = start(ActivityBookInfo::class.java, "101", "A book")
        // Passes once the cover's drawable holds a bitmap wider than zero.
        until { ((activity.vb.bookCover.drawable as? BitmapDrawable)?.bitmap?.width ?: 0) > 0 }
    }
}
