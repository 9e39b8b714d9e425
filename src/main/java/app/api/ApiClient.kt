/*
 * Builds and caches the Retrofit NovelApiService. Each read of api compares the cached URL with
 * baseUrl and rebuilds when they differ. Each build puts HeaderInterceptor on a new OkHttp client,
 * uses Gson for bodies, and adds ResultCallAdapterFactory, which wraps methods returning
 * Call<ApiResult<T>> in ResultCall.
 */
package app.api

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The one NovelApiService of the app, built on first use from [baseUrl]. */
object ApiClient {
    /** The backend's base URL, ending in "/"; runs and tests set it to the stand-in server's. */
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8080/"

    /**
     * Pairs the baseUrl a service was built for with that service, and it stays null until api is
     * first read.
     */
    private var built: Pair<String, NovelApiService>? = null

    /** Built again only when [baseUrl] has changed since the last call. */
    val api: NovelApiService
        get() = built?.takeIf { it.first == baseUrl }?.second ?: create().also { built = baseUrl to it }

    private fun create(): NovelApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NovelApiService::class.java)

    /** Hands each Call<ApiResult<T>> to a [ResultCallAdapter], which wraps it in a [ResultCall]. */
    private object ResultCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try its other adapter factories for any other return
            // type.
            if (getRawType(returnType) != Call::class.java) return null
            // For Call<ApiResult<Foo>> this is ApiResult<Foo>, and the adapter is then built with
            // Foo, the type the body is decoded into.
            val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(resultType) != ApiResult::class.java) return null
            return ResultCallAdapter(getParameterUpperBound(0, resultType as ParameterizedType))
        }
    }
}
