package com.jalsavia.android.nekoanime.data.network.util

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** The app's network error: a site failed to answer or could not be reached. */
class NetworkException(message: String) : IOException(message)

/** Turns a failed answer (not 2xx) or a failed connection into a [NetworkException]. */
object ErrorHandlerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw NetworkException("Cannot reach $url: ${e.message}")
        }
        if (!response.isSuccessful) {
            response.close()
            throw NetworkException("HTTP ${response.code} from $url")
        }
        return response
    }
}
