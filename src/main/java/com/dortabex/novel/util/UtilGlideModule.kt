package com.dortabex.novel.util

import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import i0.a_2
import java.io.InputStream
import k0.h_2
import s.b_2
import y.g_2
import y.j_2
import y.o_2
import y.p_2
import y.s_2

open class UtilGlideModule : a_2() {
    override fun a(context: Context, builder: d_2) {
        val requestOptions =h_2().n(b_2.PREFER_RGB_565)
        builder.m = e_2(requestOptions.h())
    }

    override fun b(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val factory = UserAgentLoader.UserAgentLoaderFactory()
        // Puts the user-agent loader for String models ahead of the others, then clears the loader cache
        val modelLoaderRegistry = registry.a
        // Both the registry and its multi-factory are locked while the loader is added.
        synchronized(modelLoaderRegistry) {
            val multiFactory = modelLoaderRegistry.a
            synchronized(multiFactory) {
                multiFactory.a(String::class.java, InputStream::class.java, factory, false)
            }
            modelLoaderRegistry.b.a.clear()
        }
    }

    class UserAgentLoader(loader: o_2<g_2, InputStream>) : z.a_2<String>(loader){
        val headers: j_2

        init {
            val headersBuilder = j_2.a_2()
            // Built once per loader. The header carries the device model and Android release, for
            // example "Pixel 7(Android Version:14)".
            headersBuilder.a(
                "User-Agent", "Android/Package:com.example.novel - Version Name:2.3 - Phone Info:${Build.MODEL}(Android Version:${Build.VERSION.RELEASE})"
            )
            headers = headersBuilder.b()
        }

        /**
         * Returns true for every String model.
         */
        override fun b(model: String): Boolean {
            return true
        }

        class UserAgentLoaderFactory: p_2<String,InputStream>{
            override fun a(multiFactory: s_2): o_2<String, InputStream> {
                // Wraps the multi-factory's g_2-to-InputStream loader.
                val loader = multiFactory.c(g_2::class.java, InputStream::class.java)
                return UserAgentLoader(loader)
            }

        }

    }
}
