/*
 * Tests pin down ParseError through its several constructors, each test building one kind and
 * asserting only on its results. parseErrorText checks the position and "<line:column>: message"
 * text, identityMap keys entries by object identity, and jsonPath renders a path from parallel
 * step and index arrays. spanMap stores values by start index, flacSeeker searches frame headers
 * in a byte buffer, and complexColor reads gradient and selector colour resources. Tests share no
 * state; Robolectric supplies the Android classes and resources.
 */
package org.jsoup.parser

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.metadata.flac.PictureFrame
import com.jalsavia.android.nekoanime.R
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.jsoup.Jsoup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers.getField
import org.xmlpull.v1.XmlPullParserException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParseErrorTest {
    @Test fun parseErrorText() {
        val reader = CharacterReader("abc").apply { consume(); consume() }
        val e = ParseError(reader, "Unexpected %s", "x")
        assertEquals(2, e.pos)
        assertEquals("<1:3>: Unexpected x", e.toString())
        // setTrackErrors(10) makes the parser keep up to ten errors, so the stray </span> below
        // leaves at least one.
        val parser = Parser.htmlParser().setTrackErrors(10)
        Jsoup.parse("<div><p>x</span>", "", parser)
        val first = parser.errors.first()
        assertEquals(0, first.classId) // a field only this class has
        assertTrue(first.toString().startsWith("<1:"))
    }

    @Test fun identityMap() {
        val seen = HashMap<Int, Any>()
        var a: Any; var b: Any
        // Keeps creating objects until one shares an identity hash with an earlier one; a is that
        // earlier object, so a and b collide yet differ.
        while (true) { b = Any(); a = seen.put(System.identityHashCode(b), b) ?: continue; break }
        val m = ParseError(2)
        m[a] = "a"
        assertTrue(m.find(b) < 0) // same hash, other object
        m[b] = "b"; m["k"] = 1; m["k"] = 2
        // Three distinct keys, since the second "k" put replaces the value, leave a backing array
        // of 4 from an initial capacity of 2.
        assertEquals(4, (m.cursorPos as Array<*>).size)
        assertEquals(listOf("a", "b", 2), listOf(m[a], m[b], m["k"]))
        m.clear()
        assertNull(m[a])
    }

    @Test fun jsonPath() {
        val cls = buildClassSerialDescriptor("C") { element<Int>("a"); element<Int>("b") }
        val map = MapSerializer(String.serializer(), Int.serializer()).descriptor
        val list = ListSerializer(Int.serializer()).descriptor
        val tomb = Class.forName("kotlinx.serialization.json.internal.JsonPath\$Tombstone")
            .getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        val p = ParseError()
        // Steps and indexes pair by position; with pos 5 the expected text takes .b from the
        // descriptor's element 1, ['lang'] from the map key and [2] from the list index, while the
        // -1 entries and the tombstone add nothing.
        val steps = arrayOf<Any?>(cls, map, "lang", cls, tomb, list)
        val idx = intArrayOf(1, -1, -2, -1, 0, 2)
        steps.copyInto(p.cursorPos as Array<Any?>); idx.copyInto(p.errorMsg as IntArray)
        p.pos = 5
        assertEquals("$.b['lang'][2]", p.toString())
        // Growing keeps earlier entries, so the list index 2 stays at slot 5.
        p.pos = 8; p.resize()
        assertEquals(16, (p.cursorPos as Array<*>).size)
        assertEquals(2, (p.errorMsg as IntArray)[5])
    }

    @Test fun spanMap() {
        val removed = mutableListOf<Any?>()
        val m = ParseError(Consumer<Any?> { removed += it })
        // A second append at start 5 replaces "b", handing it to the consumer; "a" then covers 0
        // to 4 and "c" everything from 5.
        m.appendSpan(0, "a"); m.appendSpan(5, "b"); m.appendSpan(5, "c")
        assertEquals(listOf("b"), removed)
        assertEquals(listOf("c", "a", "a", "c"), listOf(m.get(9), m.get(0), m.get(4), m.get(5)))
        assertEquals("c", m.endValue)
        // Start 2 lies below the last start of 5, so it is refused.
        assertThrows(IllegalArgumentException::class.java) { m.appendSpan(2, "x") }
        m.clear()
        // clear passes each remaining value to the consumer, after the earlier "b".
        assertEquals(listOf("b", "a", "c"), removed)
        m.appendSpan(1, "d")
        assertEquals("d", m.get(0))
    }

    @Test fun flacSeeker() {
        val data = ByteArray(60)
        for (n in 0..2) {
            // Each 20-byte frame opens with the 0xFFF8 sync bytes and frame number n, and its
            // CRC-8 over those five bytes goes at offset 5.
            val h = byteArrayOf(-1, -8, 0xC0.toByte(), 0, n.toByte())
            h.copyInto(data, n * 20); data[n * 20 + 5] = Util.crc8(h, 0, 5, 0).toByte()
        }
        val meta = FlacStreamMetadata(4096, 4096, 0, 0, 44100, 1, 16, 12288, ArrayList<String>(), ArrayList<PictureFrame>())
        fun input(skip: Int) = DefaultExtractorInput(
            ByteArrayDataSource(data).apply { open(DataSpec(Uri.EMPTY)) }, 0, 60
        ).apply { skipFully(skip) }
        // Each call uses a fresh seeker and reads the result's private fields by reflection.
        fun result(skip: Int, target: Long) = ParseError(meta, 0xFFF8).searchForTimestamp(input(skip), target)
            .let { listOf<Any>(getField(it, "type"), getField(it, "timestampToUpdate"), getField(it, "bytePositionToUpdate")) }
        assertEquals(listOf<Any>(0, C.TIME_UNSET, 0L), result(0, 100))
        // A target of 5000 lies past frame 1's 4096, so the search reports that timestamp and byte
        // 20.
        assertEquals(listOf<Any>(-2, 4096L, 20L), result(0, 5000))
        // Starting at frame 1, whose 4096 already exceeds 100, gives the other direction.
        assertEquals(listOf<Any>(-1, 4096L, 20L), result(20, 100))
        val end = input(41)
        // From byte 41 no header follows, so the result is the stream's total of 12288 samples
        // with the peek run to the end at 60.
        assertEquals(12288L, ParseError(meta, 0xFFF8).findNextFrame(end))
        assertEquals(60L, end.peekPosition)
    }

    @Test fun complexColor() {
        val res = RuntimeEnvironment.getApplication().resources
        val g = ParseError.createFromXml(res, R.color.pe_gradient, null)
        val shader = g.cursorPos as LinearGradient
        assertArrayEquals(floatArrayOf(0.25f, 0.75f), getField(shader, "mPositions"), 0f)
        assertEquals(listOf(Color.RED, Color.BLUE), getField<LongArray>(shader, "mColorLongs").map { Color.toArgb(it) })
        val s = ParseError.createFromXml(res, R.color.pe_selector, null)
        val csl = s.errorMsg as ColorStateList
        assertEquals(0xFF112233.toInt(), s.pos)
        assertEquals(Color.GREEN, csl.getColorForState(intArrayOf(android.R.attr.state_pressed), 0))
        // A malformed gradient resource is rejected while parsing.
        assertThrows(XmlPullParserException::class.java) { ParseError.createFromXml(res, R.color.pe_bad_gradient, null) }
    }
}
