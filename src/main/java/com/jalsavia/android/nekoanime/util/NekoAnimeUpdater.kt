package com.jalsavia.android.nekoanime.util

import android.content.Context
import com.jalsavia.android.nekoanime.data.network.util.fetch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/** A release offered by the update server. */
@Serializable
data class UpdateInfo(val version: String, val notes: String)

/** Asks the update server whether a release newer than the installed app is out. */
class NekoAnimeUpdater(private val client: OkHttpClient, private val context: Context) {
    /** The newest release when it is newer than the app's versionName, else null. */
    suspend fun checkUpdate(): UpdateInfo? {
        val info = Json.decodeFromString<UpdateInfo>(client.fetch("/version"))
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return info.takeIf { compare(it.version, current ?: "0") > 0 }
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"). */
    private fun compare(a: String, b: String): Int {
        val x = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }
}
