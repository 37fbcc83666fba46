// Stands in for the anime sites (list, Yhdmzz and Yinghuacd) and the update server, unreachable here.
package stubs

import com.jalsavia.android.nekoanime.data.network.util.Sites
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** An episode and its video address on each video site (null: that site lacks it). */
@Serializable
class Ep(val name: String, val yhdmzz: String? = null, val yinghuacd: String? = null)

/** An anime as the sites list it. */
@Serializable
class Show(
    val id: Int, val name: String, val image: String, val description: String,
    val category: String, val weekday: Int, val episodes: List<Ep>,
)

/** The whole of sites.json: the update server's release and the anime. */
@Serializable
class SiteData(val version: String, val notes: String, val anime: List<Show>)

/** A localhost HTTP server that renders the sites' pages from [file]; [start] points [Sites] at it. */
class SiteStandIn(file: File = File("stubs/sites.json")) {
    val data = Json.decodeFromString<SiteData>(file.readText())
    private var server: HttpServer? = null

    /** When true, every answer is a 500. */
    var failing = false

    /** The newest version the update server reports. */
    var version = data.version

    /** Starts on a free port, sets [Sites.KEY] to it and returns the address. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        s.createContext("/") { ex -> ex.use { answer(it) } }
        s.start()
        server = s
        return "http://localhost:${s.address.port}".also { System.setProperty(Sites.KEY, it) }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = ex.requestURI.rawQuery.orEmpty().split('&').associate {
            val (k, v) = (it.split('=', limit = 2) + "").map { s -> URLDecoder.decode(s, "UTF-8") }
            k to v
        }
        val tail = path.substringAfterLast('/')
        val show = data.anime.find { it.id == tail.substringBefore('-').toIntOrNull() }
        val ep = tail.substringAfter('-', "").toIntOrNull()?.let { show?.episodes?.getOrNull(it) }
        val body: Any? = when {
            failing -> null
            path == "/" -> list(data.anime)
            path == "/search" -> list(data.anime.filter { it.name.contains(q["kw"].orEmpty(), true) })
            path == "/schedule" -> (1..7).joinToString("") { d ->
                "<div class=\"day\" data-day=\"$d\">${list(data.anime.filter { it.weekday == d })}</div>"
            }
            path == "/category" -> category(q["c"].orEmpty())
            path.startsWith("/anime/") -> show?.let(::detail)
            path.startsWith("/yhdmzz/") -> ep?.yhdmzz?.let { "<video src=\"${esc(it)}\"></video>" }
            path.startsWith("/yinghuacd/") -> ep?.yinghuacd?.let {
                "<div id=\"play\" data-vurl=\"${esc(it)}\"></div>"
            }
            path == "/version" -> buildJsonObject {
                put("version", JsonPrimitive(version))
                put("notes", JsonPrimitive(data.notes))
            }.toString()
            path.startsWith("/media/") -> data.anime.find { it.image == path }?.let(::png) ?: "media"
            else -> null
        }
        val bytes = body as? ByteArray ?: (body ?: "error").toString().toByteArray()
        ex.sendResponseHeaders(if (failing) 500 else if (body == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun category(cat: String): String {
        val options = (listOf("") + data.anime.map { it.category }).distinct().joinToString("") {
            "<option value=\"${esc(it)}\">${esc(it.ifEmpty { "All" })}</option>"
        }
        return "<select>$options</select>" + list(data.anime.filter { cat == "" || it.category == cat })
    }

    private fun detail(s: Show) = "<h1>${esc(s.name)}</h1><img class=\"cover\" src=\"${esc(s.image)}\">" +
        "<p class=\"desc\">${esc(s.description)}</p><span class=\"cat\">${esc(s.category)}</span>" +
        s.episodes.joinToString("", "<ol>", "</ol>") { "<li>${esc(it.name)}</li>" }

    private fun list(shows: List<Show>) = shows.joinToString("", "<ul>", "</ul>") {
        "<li class=\"anime\" data-id=\"${it.id}\"><img src=\"${esc(it.image)}\"><b>${esc(it.name)}</b>" +
            "<i>${esc(it.episodes.last().name)}</i><p>${esc(it.description)}</p><span>${esc(it.category)}</span></li>"
    }

    /** A cover: a small PNG of one colour, its hue set by the anime's id. */
    private fun png(s: Show) = ByteArrayOutputStream().also {
        val image = BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = Color.getHSBColor(s.id * 0.29f, 0.7f, 0.85f); fillRect(0, 0, 30, 40) }
        ImageIO.write(image, "png", it)
    }.toByteArray()

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
}
