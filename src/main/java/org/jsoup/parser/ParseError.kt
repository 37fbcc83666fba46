/*
 * Holds one record whose four fields change meaning with classId, and each method here relies on
 * one of those layouts through its casts. With classId 0 it is a parse error carrying a reader
 * position, cursor text and message, printed by toString. With 9 it is a serialization path stack
 * rendered by path, and with 1 an identity map kept sorted by identity hash code and used through
 * find, get and set. With 5 it is a span map over a SparseArray whose replaced or cleared values
 * go to a Consumer, and with 7 it seeks FLAC frames by sample number. The companion builds classId
 * 2 records from XML color resources, holding either a gradient Shader or a ColorStateList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.jsoup.parser

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml

import androidx.core.R
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult
import androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.FlacFrameReader
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.ui.PlayerControlView

import java.io.IOException
import java.util.UUID

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ParseError : TimestampSeeker
{
	// Integer slot: reader offset for errors, entry count for the identity map, top index of the
	// path stack, lookup cursor for the span map, frame start marker for FLAC, or default color
	// for a selector.
	@JvmField var pos: Int = 0
	// Selects the layout: 0 error, 1 identity map, 2 complex color, 3 view record, 5 span map, 7
	// FLAC seeker, 8 UUID with bytes, 9 path stack; toString and clear branch on it.
	@JvmField var classId = 0
	// Holds the keys array, path steps, SparseArray of spans, FLAC metadata, gradient Shader,
	// cursor text or UUID, depending on classId.
	@JvmField var cursorPos: Any? = null
	// Holds the values array, element indices, Consumer, sample number holder, ColorStateList,
	// message or bytes, depending on classId.
	@JvmField var errorMsg: Any? = null

	/** Create a new parse error. */
	constructor(reader: CharacterReader, errorMsg: String?)
	{
		classId = 0
		// Records the reader's offset and its cursor description; toString prints that description
		// inside angle brackets before the message.
		pos = reader.pos()
		cursorPos = reader.cursorPos()
		this.errorMsg = errorMsg
	}

	/** Create a new parse error. */
	constructor(reader: CharacterReader, s: String?, vararg args: Any?) : this(reader,
		String.format(s!!, *args))

	// Path stack: descriptors or keys in cursorPos, element indices in errorMsg
	constructor()
	{
		// pos -1 means an empty stack; path walks indices 0..pos, so each pushed level takes one
		// slot in both arrays.
		classId = 9
		cursorPos = arrayOfNulls<Any>(1 shl 3)
		// -1 marks a level with no element index yet, which path skips.
		errorMsg = IntArray(1 shl 3) { -1 }
		pos = -1
	}

	// Identity map with keys in cursorPos and values in errorMsg
	constructor(capacity: Int)
	{
		// pos starts at 0 as the entry count; both arrays share indices and keep this length until
		// set grows them.
		classId = 1
		cursorPos = arrayOfNulls<Any>(capacity)
		errorMsg = arrayOfNulls<Any>(capacity)
	}

	constructor(pos: Int, classId: Int, errorMsg: Any?, cursorPos: String?)
	{
		this.classId = classId
		this.errorMsg = errorMsg
		this.pos = pos
		this.cursorPos = cursorPos
	}

	// Stores the two-byte frame start marker in pos and a fresh holder that findNextFrame fills
	// with the first sample number of each frame header it accepts.
	constructor(pos: Int, cursorPos: FlacStreamMetadata?)
	{
		classId = 7
		this.cursorPos = cursorPos
		this.pos = pos
		errorMsg = FlacFrameReader.SampleNumberHolder()
	}

	// Span map; errorMsg receives the values that get replaced or cleared
	constructor(errorMsg: Consumer<*>?)
	{
		// pos -1 means no lookup or append has happened yet; get and appendSpan reset it to 0.
		classId = 5
		cursorPos = SparseArray<Any?>()
		this.errorMsg = errorMsg
		pos = -1
	}

	// Reorders its arguments into the FLAC seeker constructor.
	constructor(metadata: FlacStreamMetadata?, frameStartMarker: Int) : this(frameStartMarker, metadata)

	// Builds a classId 3 record with pos 1 and the view in errorMsg.
	constructor(view: PlayerControlView?) : this(1, 3, view, null)

	// Ignores its argument and makes an identity map with 16 slots.
	constructor(unused: Any?) : this(16)

	// Assigns all four fields directly; the companion uses it with classId 2.
	constructor(cursorPos: Any?, errorMsg: Any?, pos: Int, classId: Int)
	{
		this.classId = classId
		this.cursorPos = cursorPos
		this.errorMsg = errorMsg
		this.pos = pos
	}

	// Pairs a UUID with an int and a byte array under classId 8; no method here reads them.
	constructor(cursorPos: UUID?, pos: Int, errorMsg: ByteArray?)
	{
		classId = 8
		this.cursorPos = cursorPos
		this.pos = pos
		this.errorMsg = errorMsg
	}

	/** Returns the value of the nearest key at or below [i]. */
	fun get(i: Int): Any?
	{
		// pos is the cursor left by the previous lookup, so queries in order move only a step or
		// two instead of searching.
		if(pos == -1) pos = 0
		while(pos > 0 && i < (cursorPos as SparseArray<*>).keyAt(pos)) --pos
		// Example: keys 5, 10, 20 and cursor 0; get(12) steps to index 1 since 12 >= 10 and stops
		// since 12 < 20, returning the value at key 10. get(3) stays at index 0 and returns that
		// value although no key is at or below 3.
		while(pos < (cursorPos as SparseArray<*>).size() - 1 && i >= (cursorPos as SparseArray<*>).keyAt(
				pos + 1
			)) ++pos
		return (cursorPos as SparseArray<*>).valueAt(pos)
	}

	// Returns null both for an absent key and for a key stored with a null value.
	operator fun get(key: Any): Any?
	{
		val index = find(key)
		return if(index >= 0) (errorMsg as Array<*>)[index] else null
	}

	fun clear()
	{
		// The identity map branch nulls both arrays and resets the count but keeps their length;
		// every other classId is handled as a span map, whose values each go to the Consumer
		// before the SparseArray is emptied and the cursor reset to -1.
		when(classId)
		{
			1 ->
			{
				pos = 0
				java.util.Arrays.fill(cursorPos as Array<Any?>, null)
				java.util.Arrays.fill(errorMsg as Array<Any?>, null)
			}
			else ->
			{
				run {
					var i = 0
					while(i < (cursorPos as SparseArray<*>).size())
					{
						(errorMsg as Consumer<Any?>).accept((cursorPos as SparseArray<*>).valueAt(i))
						i++
					}
				}
				pos = -1
				(cursorPos as SparseArray<*>).clear()
			}
		}
	}

	// Value with the greatest key, which is the span appended last.
	val endValue: Any?
		get()
		{
			return (cursorPos as SparseArray<*>).valueAt((cursorPos as SparseArray<*>).size() - 1)
		}

	// index of the key, or -(insertion point + 1) if absent
	fun find(key: Any?): Int
	{
		// mix of binarySearch and ==
		val keyHC = System.identityHashCode(key)
		// Keys in slots 0 until pos are ordered by System.identityHashCode, so the binary search
		// runs on the hash and only equal hashes need identity checks.
		var low = 0
		var high = pos - 1
		while(low <= high)
		{
			// Kotlin's infix ushr binds looser than +, so this halves the sum; the unsigned shift
			// keeps the result non-negative even if the sum overflows.
			val mid: Int = low + high ushr 1
			val midKey = (cursorPos as Array<Any?>)[mid]
			val midHC = System.identityHashCode(midKey)
			if(midHC < keyHC) low = mid + 1
			else if(midHC > keyHC) high = mid - 1
			else if(key === midKey) return mid
			else
			{
				// Several keys can share an identity hash, so the run of equal hashes is scanned
				// leftward, then rightward.
				var i = mid - 1
				while(-1 < i)
				{
					val keyAtI = (cursorPos as Array<Any?>)[i]
					if(keyAtI === key) return i
					if(System.identityHashCode(keyAtI) != keyHC) break
					--i
				}
				i = mid + 1
				while(i < pos)
				{
					val keyAtI = (cursorPos as Array<Any?>)[i]
					if(keyAtI === key) return i
					if(System.identityHashCode(keyAtI) != keyHC) break
					++i
				}
				// Absent from the run, the insertion point is just past its end. Example: hashes
				// [3,5,5,9] and an absent key with hash 5 scan up to index 3, giving -4.
				return -(i + 1)
			}
		}
		// Example: hashes [3,9] and a key with hash 5 end with low 1, giving -2.
		return -(low + 1)
	}

	operator fun set(key: Any, value: Any?)
	{
		val index = find(key)
		if(index < 0)
		{
			// Decodes the insertion point from find's negative result.
			val insert = -(index + 1)
			// True when the arrays are full; both are then replaced by arrays of twice the count.
			val capacity = pos == (cursorPos as Array<Any?>).size
			val keys: Array<Any?> =
				if(capacity) arrayOfNulls(pos * 2) else cursorPos as Array<Any?>
			// Shifts the tail right by one, straight into the new array when growing, and the next
			// line copies the head. Example: count 4 in length 4, insert 1: slots 1..3 move to
			// 2..4 of a length-8 array, slot 0 is copied and the key lands at 1.
			System.arraycopy(cursorPos, insert, keys, insert + 1, pos - insert)
			if(capacity) System.arraycopy(cursorPos, 0, keys, 0, insert)
			keys[insert] = key
			cursorPos = keys
			// The values array is moved the same way so a key and its value keep one index.
			val settings: Array<Any?> = if(capacity) arrayOfNulls(pos * 2) else errorMsg as Array<Any?>
			System.arraycopy(errorMsg, insert, settings, insert + 1, pos - insert)
			if(capacity) System.arraycopy(errorMsg, 0, settings, 0, insert)
			settings[insert] = value
			errorMsg = settings
			// The count grows only for a new key; an existing key just has its value replaced.
			++pos
		}
		else (errorMsg as Array<Any?>)[index] = value
	}

	val path: String
		get()
		{
			// Starts with the root marker and appends one segment per level up to pos.
			val builder = StringBuilder("$")
			for(i in 0..pos)
			{
				// Non-descriptor steps are map keys and print as ['key']; a step whose class is
				// JsonPath's Tombstone prints nothing.
				val step = (cursorPos as Array<Any?>)[i]
				if(step is SerialDescriptor)
				{
					// List levels print their index in brackets (for example "$.a[3]"), other
					// descriptors print the element name; index -1 or negative means no element
					// yet, and the level is skipped.
					if(step.kind == StructureKind.LIST)
					{
						if((errorMsg as IntArray)[i] == -1) continue
						builder.append("[").append((errorMsg as IntArray)[i]).append("]")
					}
					else
					{
						if((errorMsg as IntArray)[i] < 0) continue
						builder.append(".").append(step.getElementName((errorMsg as IntArray)[i]))
					}
				}
				else if(step?.javaClass?.name != "kotlinx.serialization.json.internal.JsonPath\$Tombstone") builder.append("['").append(step)
					.append("']")
			}
			return builder.toString()
		}

	// doubles the capacity of both arrays
	fun resize()
	{
		// The new length is pos*2, so it doubles only when the stack is full, for example pos 8 in
		// 8 slots grows to 16; copyOf fills the new index slots with 0.
		cursorPos = java.util.Arrays.copyOf(cursorPos as Array<Any?>, pos * 2)
		errorMsg = java.util.Arrays.copyOf(errorMsg as IntArray, pos * 2)
	}

	/**
	 * Appends a span to a `SpanMap` with the given end location (index in the underlying text). It
	 * is expected that this method is called in order.
	 */
	fun appendSpan(endCursorPos: Int, span: Any?)
	{
		// The first append resets the cursor, and the map must still be empty then.
		if(pos == -1)
		{
			Assertions.checkState((cursorPos as SparseArray<*>).size() == 0) // Expect an empty array here
			pos = 0
		}
		if((cursorPos as SparseArray<*>).size() > 0)
		{
			val lastEndCursorPos = (cursorPos as SparseArray<*>).keyAt(
				(cursorPos as SparseArray<*>).size() - 1
			)
			// Ends must not decrease, since later lookups walk keys in ascending order.
			Assertions.checkArgument(endCursorPos >= lastEndCursorPos)
			// An equal end replaces the last span: its old value goes to the Consumer first, and
			// SparseArray.append with an existing key falls back to put, which overwrites it.
			if(lastEndCursorPos == endCursorPos)
			{
				(errorMsg as Consumer<Any?>).accept(
					(cursorPos as SparseArray<*>).valueAt(
						(cursorPos as SparseArray<*>).size() - 1
					)
				)
			}
		}
		(cursorPos as SparseArray<Any?>).append(endCursorPos, span)
	}

	@Throws(IOException::class)
	override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult
	{
		// The committed position is returned for an overestimate so the search can narrow from
		// there.
		val startPosition = input.getPosition()
		// findNextFrame leaves the peek position at the frame it finds, so the next line captures
		// that frame's first byte.
		val startTime = findNextFrame(input)
		val startSearchPeekPosition = input.getPeekPosition()
		// Skips at least a header length, or the stream's minimum frame size if larger, so the
		// second search cannot match the same frame.
		input.advancePeekPosition(
			Math.max(
				FLAC_FRAME_HEADER_LENGTH,
				(cursorPos as FlacStreamMetadata).minFrameSize
			)
		)
		val endTime = findNextFrame(input)
		val endSearchPeekPosition = input.getPeekPosition()
		// Example: frames starting at samples 4096 and 8192; target 5000 gives a found result at
		// the first frame, 9000 an underestimate at the second frame's position, and 3000 an
		// overestimate.
		return if(startTime <= targetTimestamp && endTime > targetTimestamp) // timestamp is present in this frame
		{
			TimestampSearchResult.targetFoundResult(startSearchPeekPosition)
		}
		else if(endTime <= targetTimestamp)
		{
			TimestampSearchResult.underestimatedResult(endTime, endSearchPeekPosition)
		}
		else
		{
			TimestampSearchResult.overestimatedResult(startTime, startPosition)
		}
	}

	/** Finds the next frame in the input data and returns its first sample index.  */
	@Throws(IOException::class) fun findNextFrame(input: ExtractorInput): Long
	{
		// Scans one byte offset at a time while more than a header length remains before the end.
		while(input.peekPosition < input.length - FLAC_FRAME_HEADER_LENGTH)
		{
			val metadata = cursorPos as FlacStreamMetadata
			val frameStartMarker = pos
			val holder = errorMsg as FlacFrameReader.SampleNumberHolder
			val startPeekPosition = input.peekPosition
			val frameStart = ByteArray(2)
			var found = false
			input.peekFully(frameStart, 0, 2)
			// Joins the two bytes big-endian, so bytes 0x12 and 0x34 give 0x1234, which is
			// compared with the marker in pos.
			if(((frameStart[0].toInt() and 0xff) shl 8 or (frameStart[1].toInt() and 0xff)) == frameStartMarker)
			{
				// Peek up to 16 header bytes, the first two being the sync marker already read
				val header = ParsableByteArray(16)
				System.arraycopy(frameStart, 0, header.data, 0, 2)
				val data = header.data
				var peeked = 0
				// A peek may return fewer bytes than asked, so the loop accumulates until 14 are
				// read or -1 signals end of input.
				while(peeked < 14)
				{
					val count = input.peek(data, 2 + peeked, 14 - peeked)
					if(count == -1) break
					peeked += count
				}
				header.setLimit(peeked)
				// Peeking moved the peek position; reset then advance restores it to the
				// candidate's first byte, so a match leaves it at the frame start.
				input.resetPeekPosition()
				input.advancePeekPosition((startPeekPosition - input.position).toInt())
				// On success the holder receives the frame's first sample number.
				found = FlacFrameReader.checkAndReadFrameHeader(header, metadata, frameStartMarker, holder)
			}
			else
			{
				input.resetPeekPosition()
				input.advancePeekPosition((startPeekPosition - input.position).toInt())
			}
			if(found) break
			// No valid header here, so the next byte offset is tried.
			input.advancePeekPosition(1)
		}
		// Leaving the loop without a match moves the peek position to the end and returns the
		// stream's total sample count.
		return if(input.peekPosition < input.length - FLAC_FRAME_HEADER_LENGTH)
		{
			(errorMsg as FlacFrameReader.SampleNumberHolder).sampleNumber
		}
		else
		{
			input.advancePeekPosition((input.length - input.peekPosition).toInt())
			(cursorPos as FlacStreamMetadata).totalSamples
		}
	}

	override fun toString(): String
	{
		return when(classId)
		{
			// The error layout prints as <cursor>: message, the path stack prints its path, and
			// any other classId uses the default Object form.
			0 -> "<" + cursorPos as String? + ">: " + errorMsg as String?

			9 -> path

			else -> super.toString()
		}
	}

	companion object
	{
		// Dispatches on the root tag: a gradient becomes classId 2 with the Shader in cursorPos
		// and pos 0; a selector keeps the ColorStateList in errorMsg and its default color in pos;
		// any other tag throws.
		private fun createFromXmlInner(
			r: Resources,
			parser: XmlPullParser,
			attrs: AttributeSet,
			theme: Resources.Theme?
		): ParseError
		{
			val name = parser.getName()
			when(name)
			{
				"gradient" ->
				{
					val shader = inflateGradient(r, theme, attrs, parser)
					return ParseError(shader, null, 0, 2)
				}

				"selector" ->
				{
					val colorStateList: ColorStateList =
						ColorStateListInflaterCompat.createFromXmlInner(r, parser, attrs, theme)
					return ParseError(null, colorStateList, colorStateList.defaultColor, 2)
				}

				else -> throw org.xmlpull.v1.XmlPullParserException(
					parser.getPositionDescription() + ": unsupported complex color tag " + name
				)
			}
		}

		@Throws(java.io.IOException::class, org.xmlpull.v1.XmlPullParserException::class)
		private fun inflateGradient(
			r: Resources,
			theme: Resources.Theme?,
			attrs: AttributeSet,
			parser: org.xmlpull.v1.XmlPullParser
		): Shader
		{
			// Only a gradient root tag is accepted.
			val tagName = parser.getName()
			if(tagName != "gradient")
			{
				throw org.xmlpull.v1.XmlPullParserException(
					parser.getPositionDescription() + ": invalid gradient color tag " + tagName
				)
			}
			var a: TypedArray = TypedArrayUtils.obtainAttributes(
				r, theme, attrs,
				R.styleable.GradientColor
			)
			val startX = TypedArrayUtils.getNamedFloat(a, parser, "startX", R.styleable.GradientColor_android_startX, 0f)
			val startY = TypedArrayUtils.getNamedFloat(a, parser, "startY", R.styleable.GradientColor_android_startY, 0f)
			val endX: Float = TypedArrayUtils.getNamedFloat(a, parser, "endX", R.styleable.GradientColor_android_endX, 0f)
			val endY = TypedArrayUtils.getNamedFloat(a, parser, "endY", R.styleable.GradientColor_android_endY, 0f)
			val centerX: Float = TypedArrayUtils.getNamedFloat(a, parser, "centerX", R.styleable.GradientColor_android_centerX, 0f)
			val centerY = TypedArrayUtils.getNamedFloat(a, parser, "centerY", R.styleable.GradientColor_android_centerY, 0f)
			val type = TypedArrayUtils.getNamedInt(a, parser, "type", R.styleable.GradientColor_android_type, 0)
			// Each color is 0 when its attribute is absent; hasCenterColor also decides between
			// two and three stops below.
			val startColor = if(TypedArrayUtils.hasAttribute(
					parser,
					"startColor"
				)
			) a.getColor(
				R.styleable.GradientColor_android_startColor,
				0
			) else 0
			val hasCenterColor: Boolean = TypedArrayUtils.hasAttribute(parser, "centerColor")
			val centerColor = if(hasCenterColor) a.getColor(
				R.styleable.GradientColor_android_centerColor,
				0
			) else 0
			val endColor = if(TypedArrayUtils.hasAttribute(
					parser,
					"endColor"
				)
			) a.getColor(
				R.styleable.GradientColor_android_endColor,
				0
			) else 0
			val tileMode = TypedArrayUtils.getNamedInt(a, parser, "tileMode", R.styleable.GradientColor_android_tileMode, 0)
			val gradientRadius: Float = TypedArrayUtils.getNamedFloat(a, parser, "gradientRadius", R.styleable.GradientColor_android_gradientRadius, 0f)
			a.recycle()
			// Items are direct children, one level below the gradient tag.
			val itemDepth = parser.getDepth() + 1
			val colorItems: java.util.ArrayList<Int> =
				java.util.ArrayList<Int>(20)
			val offsetItems: java.util.ArrayList<Float> = java.util.ArrayList<Float>(20)
			while(true)
			{
				val type2: Int = parser.next()
				// Stops at document end or at the end tag that closes the gradient.
				if(type2 == org.xmlpull.v1.XmlPullParser.END_DOCUMENT
					|| parser.getDepth() < itemDepth
					&& type2 == org.xmlpull.v1.XmlPullParser.END_TAG
				) break
				// Skips text, end tags, deeper elements and tags other than item.
				if(type2 != org.xmlpull.v1.XmlPullParser.START_TAG
					|| parser.getDepth() > itemDepth || !(parser.getName() == "item"))
				{
					continue
				}
				a = TypedArrayUtils.obtainAttributes(
					r,
					theme,
					attrs,
					R.styleable.GradientColorItem
				)
				val hasColor = a.hasValue(R.styleable.GradientColorItem_android_color)
				val hasOffset =
					a.hasValue(R.styleable.GradientColorItem_android_offset)
				// Every item needs both a color and an offset, or parsing throws.
				if(!hasColor || !hasOffset)
				{
					throw org.xmlpull.v1.XmlPullParserException(
						(parser.getPositionDescription()
							+ ": <item> tag requires a 'color' attribute and a 'offset' " + "attribute!")
					)
				}
				val color = a.getColor(
					R.styleable.GradientColorItem_android_color,
					0
				)
				val offset = a.getFloat(
					R.styleable.GradientColorItem_android_offset,
					0f
				)
				a.recycle()
				colorItems.add(color)
				offsetItems.add(offset)
			}
			// Items, when present, replace the start, center and end colors entirely.
			val itemColors: Pair<IntArray, FloatArray>? =
				if(colorItems.size > 0)
					Pair(
						colorItems.toIntArray(),
						offsetItems.toFloatArray()
					) else null
			val colors: Pair<IntArray, FloatArray>
			if(itemColors != null)
			{
				colors = itemColors
			}
			else
			{
				// Example: start, center and end colors give stops at 0, 0.5 and 1; without a
				// center, stops at 0 and 1.
				colors = if(hasCenterColor)
					Pair(intArrayOf(
						startColor,
						centerColor,
						endColor
					), floatArrayOf(0f, 0.5f, 1f))
				else Pair(intArrayOf(startColor, endColor), floatArrayOf(0f, 1f))
			}
			val gradient: Shader
			when(type)
			{
				// A radial gradient needs a positive radius, or parsing throws.
				TYPE_RADIAL ->
				{
					if(gradientRadius <= 0f)
					{
						throw org.xmlpull.v1.XmlPullParserException(
							"<gradient> tag requires 'gradientRadius' attribute with radial type"
						)
					}
					// tileMode 1 repeats, 2 mirrors and any other value clamps; the sweep gradient
					// takes no tile mode.
					gradient = RadialGradient(
						centerX, centerY, gradientRadius,
						colors.first, colors.second,
						if(tileMode == 1) Shader.TileMode.REPEAT
						else if(tileMode == 2) Shader.TileMode.MIRROR
						else Shader.TileMode.CLAMP
					)
				}

				TYPE_SWEEP -> gradient = SweepGradient(
					centerX, centerY,
					colors.first, colors.second
				)

				else ->
				{
					gradient = LinearGradient(
						startX, startY, endX, endY,
						colors.first, colors.second,
						if(tileMode == 1) Shader.TileMode.REPEAT
						else if(tileMode == 2) Shader.TileMode.MIRROR
						else Shader.TileMode.CLAMP
					)
				}
			}
			return gradient
		}

		@JvmStatic
		@Throws(IOException::class, XmlPullParserException::class)
		fun createFromXml(resources: Resources, resId: Int, theme: Resources.Theme?): ParseError
		{
			val parser: XmlPullParser = resources.getXml(resId)
			val attrs: AttributeSet = Xml.asAttributeSet(parser)
			var type: Int
			// Seek parser to start tag.
			do
			{
				// Skips the prolog and whitespace up to the first start tag; a document without
				// one throws.
				type = parser.next()
			} while(type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
			if(type != XmlPullParser.START_TAG)
			{
				throw org.xmlpull.v1.XmlPullParserException("No start tag found")
			}
			return createFromXmlInner(
				resources,
				parser,
				attrs,
				theme
			)
		}
	}
}

/**
 * Values of the gradient's type attribute; any other value yields a linear gradient.
 */
private const val TYPE_RADIAL = 1
private const val TYPE_SWEEP = 2
// Minimum FLAC frame header size in bytes
private const val FLAC_FRAME_HEADER_LENGTH = 6
