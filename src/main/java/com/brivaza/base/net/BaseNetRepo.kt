/*
 * Subclasses name their service interface as S and supply a base URL. The first api call builds
 * the OkHttp client and then a Retrofit instance with Gson conversion, and later calls reuse both.
 */
package com.brivaza.base.net

import java.lang.reflect.ParameterizedType
import java.net.Proxy
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the clients of the app's servers: one OkHttp client and one Retrofit service of type S,
 * both built on first use from the subclass's base URL and client settings. With isCaptureBag
 * false the client goes round any proxy, so its traffic cannot be captured through one.
 */
abstract class BaseNetRepo<S : Any>(private val isCaptureBag: Boolean) {

    abstract fun getBaseUrl(): String

    open fun configureClient(builder: OkHttpClient.Builder) {
    }

    private val clientHolder: Lazy<OkHttpClient> = lazy {
        val builder = OkHttpClient.Builder()
        if (!isCaptureBag) {
            builder.proxy(Proxy.NO_PROXY)
        }
        // This runs after the proxy is chosen, so a subclass can still set its own proxy or add
        // interceptors, timeouts and similar settings.
        configureClient(builder)
        builder.build()
    }

    private val service: S by lazy {
        // S is read from the type argument of the direct superclass, so a concrete class must
        // extend BaseNetRepo<SomeApi> directly. An intermediate or generic subclass makes this
        // cast throw on the first api call.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<S>
        Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(clientHolder.value)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type)
    }

    /**
     * Returns the Lazy itself, so callers can check isInitialized() without forcing the client to
     * be built.
     */
    fun getClientHolder(): Lazy<OkHttpClient> = clientHolder

    fun api(): S = service
}
