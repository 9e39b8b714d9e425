/*
 * Sets Glide's app-wide defaults and routes String models through a loader that adds a fixed
 * User-Agent header. Images decode as RGB_565 with hardware bitmaps disallowed. The factory wraps
 * Glide's GlideUrl-to-InputStream loader in a UserAgentLoader. Plain string URLs therefore reuse
 * the normal network path, with the header attached to each request.
 */
package com.dortabex.novel.util

import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

// Glide finds it through the manifest's GlideModule meta-data: no annotation processor writes the
// generated registration an AppGlideModule alone would need.
open class UtilGlideModule : AppGlideModule(), GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, so a 1000x1000 image needs
        // about 2 MB instead of 4 MB. It has no alpha channel.
        val requestOptions =RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        // Keeps bitmaps in ordinary memory, where their pixels stay readable by software.
        builder.setDefaultRequestOptions(requestOptions.disallowHardwareConfig())
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val factory = UserAgentLoader.UserAgentLoaderFactory()
        // Puts the user-agent loader for String models ahead of the others, then clears the loader cache
        registry.prepend(String::class.java, InputStream::class.java, factory)
    }

    class UserAgentLoader(loader: ModelLoader<GlideUrl, InputStream>) : BaseGlideUrlLoader<String>(loader){
        /**
         * Built once per loader instance, so the device model and OS version are captured at
         * construction.
         */
        val headers: Headers

        init {
            val headersBuilder = LazyHeaders.Builder()
            headersBuilder.addHeader(
                "User-Agent", "Android/Package:com.example.novel - Version Name:2.3 - Phone Info:${Build.MODEL}(Android Version:${Build.VERSION.RELEASE})"
            )
            headers = headersBuilder.build()
        }

        override fun handles(model: String): Boolean {
            // Accepts every string, so being prepended makes it win over Glide's default String
            // loaders.
            return true
        }

        /**
         * The model string is used as the URL unchanged; width, height and options do not affect
         * it.
         */
        override fun getUrl(model: String, width: Int, height: Int, options: Options): String = model

        override fun getHeaders(model: String, width: Int, height: Int, options: Options): Headers = headers

        class UserAgentLoaderFactory: ModelLoaderFactory<String,InputStream>{
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
                // Wraps the multi-factory's GlideUrl-to-InputStream loader.
                val loader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
                return UserAgentLoader(loader)
            }

            override fun teardown() {}

        }

    }
}
