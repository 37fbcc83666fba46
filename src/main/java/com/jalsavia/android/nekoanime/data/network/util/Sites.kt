package com.jalsavia.android.nekoanime.data.network.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** The one setting that points every site address at its host: system property [KEY]. */
object Sites {
    const val KEY = "nekoanime.site"

    val base: String
        get() = checkNotNull(System.getProperty(KEY)) { "$KEY is not set: no site address" }
            .trimEnd('/')
}

/** Fetches [path] on the sites' host as text, off the main thread. */
suspend fun OkHttpClient.fetch(path: String): String = withContext(Dispatchers.IO) {
    newCall(Request.Builder().url(Sites.base + path).build()).execute().use { it.body!!.string() }
}

/** Fetches [path] as an HTML page whose links resolve against the site. */
suspend fun OkHttpClient.page(path: String): Document = Jsoup.parse(fetch(path), Sites.base + path)
