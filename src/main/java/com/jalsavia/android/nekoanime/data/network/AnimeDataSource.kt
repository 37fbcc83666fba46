package com.jalsavia.android.nekoanime.data.network

import com.jalsavia.android.nekoanime.data.model.Anime
import com.jalsavia.android.nekoanime.data.model.AnimeShell
import com.jalsavia.android.nekoanime.data.network.util.page
import java.net.URLEncoder
import okhttp3.OkHttpClient
import org.jsoup.nodes.Element

/** Reads the anime site's pages: home, search, weekly schedule, categories and details. */
class AnimeDataSource(private val client: OkHttpClient) {
    suspend fun getHomeData(): List<AnimeShell> = shells(client.page("/"))

    /** The matching anime, with their description and category but no episodes. */
    suspend fun search(keyword: String): List<Anime> =
        client.page("/search?kw=" + URLEncoder.encode(keyword, "UTF-8")).select("li.anime").map {
            Anime(it.attr("data-id").toInt(), it.select("b").text(), it.select("img").attr("abs:src"),
                it.select("p").text(), it.select("span").text(), emptyList())
        }

    /** The week's anime by weekday, 1 (Monday) to 7. */
    suspend fun getWeeklySchedule(): Map<Int, List<AnimeShell>> =
        client.page("/schedule").select("div.day").associate { it.attr("data-day").toInt() to shells(it) }

    /** The category options (label to value) and the anime of [category], "" for all. */
    suspend fun getCategory(category: String): Pair<List<Pair<String, String>>, List<AnimeShell>> {
        val doc = client.page("/category?c=" + URLEncoder.encode(category, "UTF-8"))
        return doc.select("select option").map { it.text() to it.attr("value") } to shells(doc)
    }

    suspend fun getAnimeDetail(animeId: Int): Anime {
        val doc = client.page("/anime/$animeId")
        return Anime(
            animeId, doc.select("h1").text(), doc.select("img.cover").attr("abs:src"),
            doc.select("p.desc").text(), doc.select("span.cat").text(), doc.select("ol li").eachText(),
        )
    }

    private fun shells(root: Element) = root.select("li.anime").map {
        AnimeShell(
            it.attr("data-id").toInt(), it.select("b").text(),
            it.select("img").attr("abs:src"), it.select("i").text(),
        )
    }
}
