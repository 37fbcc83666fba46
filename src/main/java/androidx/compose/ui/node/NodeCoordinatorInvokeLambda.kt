/*
 * Runs one of many small actions chosen by classId, casting target and arg to whatever types that
 * id expects, so a wrong pairing of id and arguments fails with a ClassCastException. invoke
 * handles the ids that produce a value and sends every other id to invokeEffect. invokeBoolean
 * serves ids 1 and 2. An id that matches no branch in invokeEffect falls to its final branch,
 * which calls target as a one-argument function with the second element of a Pair. All three
 * fields are read-only, so each call with the same objects repeats the same action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package androidx.compose.ui.node

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.getHorizontalPosition
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.FadeInFadeOutState
import androidx.compose.material3.SliderDraggableState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHostState.SnackbarDataImpl
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.DialogNavigator
import com.jalsavia.android.nekoanime.data.model.Anime
import com.jalsavia.android.nekoanime.domain.model.FollowedAnime
import com.jalsavia.android.nekoanime.navigation.TopLevelScreen
import com.jalsavia.android.nekoanime.ui.mine.MineScreenViewModel
import com.jalsavia.android.nekoanime.ui.schedule.ScheduleFilterType
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class NodeCoordinatorInvokeLambda(
    val target: Any?,
    val classId: Int,
    val arg: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 1, 2, 3, 4, 6 and 17 return a value. Every other id runs invokeEffect for its side effect
        // and returns Unit.
        return when (classId) {
            1 -> invokeBoolean()
            // invokeBoolean branches on classId again, so id 2 takes its else path.
            2 -> invokeBoolean()
            3 -> {
                (target as LazyLayoutSemanticState).let {
                    if (it.scrollOffset < it.maxScrollOffset) {
                        val itemProvider = arg as LazyLayoutItemProvider
                        itemProvider.itemCount + 1.0f
                    } else {
                        it.scrollOffset
                    }
                }
            }

            // Id 4 returns target when it is a non-null Rect; otherwise it builds a Rect at the
            // origin with the size of the LayoutCoordinates in arg, for example a 100x40 size
            // gives Rect(0, 0, 100, 40), and it gives null when both are null.
            4 -> {
                (target as Rect?) ?: (arg as LayoutCoordinates?)?.let {
                    Rect(Offset.Zero, it.size.toSize())
                }
            }

            // Id 6 computes where the magnifier sits while a selection handle is dragged, with arg
            // holding the magnifier size, and returns Offset.Unspecified when the text is empty,
            // no handle is dragged or any layout piece is missing.
            6 -> {
                val manager = target as TextFieldSelectionManager
                val magnifierSize = (arg as MutableState<IntSize>).value
                // The labeled run lets each early return@position become the value of the whole
                // branch.
                run position@{
                    if (manager.value.text.isEmpty()) return@position Offset.Unspecified
                    val rawOffset = when (manager.draggingHandle) {
                        null -> return@position Offset.Unspecified
                        // The cursor and the selection start handle both follow selection.start.
                        Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                        Handle.SelectionEnd -> manager.value.selection.end
                    }
                    // The raw offset is mapped into the transformed text, since the layout result
                    // describes that text.
                    val transformedOffset = manager.offsetMapping.originalToTransformed(rawOffset)
                    val textLayoutResult =
                        manager.state?.layoutResult?.value ?: return@position Offset.Unspecified
                    val text = manager.state?.textDelegate?.text ?: return@position Offset.Unspecified
                    // The offset is clamped to the laid-out text, so 10 on an 8-character text
                    // becomes 7.
                    val offset = transformedOffset.coerceIn(text.indices)
                    // Only the vertical center of this box is used, as the y of the result.
                    val boundingBox = textLayoutResult.getBoundingBox(offset).center
                    val containerCoordinates =
                        manager.state?.layoutCoordinates ?: return@position Offset.Unspecified
                    val container = manager.state?.layoutResult?.innerTextFieldCoordinates
                        ?: return@position Offset.Unspecified
                    val current =
                        manager.currentDragPosition ?: return@position Offset.Unspecified
                    // The drag position is moved into the inner text field's space, so it can be
                    // compared with the line positions from the layout.
                    val dragX =
                        container.localPositionOf(containerCoordinates, current).x
                    val line = textLayoutResult.getLineForOffset(offset)
                    val lineStart = textLayoutResult.getLineStart(line)
                    val lineEnd = textLayoutResult.getLineEnd(line, true)
                    // Crossed handles mean start is past end; this changes how
                    // getHorizontalPosition picks the edge.
                    val handlesCrossed = manager.value.selection.start > manager.value.selection.end

                    val startX =
                        textLayoutResult.getHorizontalPosition(lineStart, true, handlesCrossed)
                    val endX =
                        textLayoutResult.getHorizontalPosition(lineEnd, false, handlesCrossed)

                    // min and max are needed because startX can exceed endX. With startX 20, endX
                    // 200 and dragX 250, result is 200.
                    val result = dragX.coerceIn(min(startX, endX), max(startX, endX))
                    // Continuing the example, realOffset is 50, so a magnifier 80 wide (half is
                    // 40) is hidden.
                    val realOffset = abs(dragX - result)
                    // Hide the magnifier once the drag leaves the line by more than half its width
                    if (realOffset > magnifierSize.width / 2) {
                        return@position Offset.Unspecified
                    }

                    // The clamped point is converted back into the outer coordinates.
                    containerCoordinates.localPositionOf(
                        container,
                        Offset(result, boundingBox.y)
                    )
                }
            }

            // Id 17 uses the creation extras from the factory in target when it exists and returns
            // non-null, otherwise the activity's default extras.
            17 -> {
                (target as (() -> CreationExtras?)?)?.invoke()
                    ?: (arg as ComponentActivity).defaultViewModelCreationExtras
            }

            else -> {
                // Returning Unit keeps invoke's result non-null for effect ids.
                invokeEffect()
                Unit
            }
        }
    }

    fun invokeEffect() {
        when (classId) {
            // Id 0 draws the coordinator's contained draw modifiers onto the canvas in arg,
            // passing null for the layer.
            0 -> {
                (target as NodeCoordinator).drawContainedDrawModifiers(arg as Canvas, null)
            }

            // Id 5 writes the new value only when its selection or composition differs; text is
            // not compared, so a value differing only in text is not written.
            5 -> {
                val value = target as TextFieldValue
                (arg as MutableState<TextFieldValue>).apply {
                    if (value.selection == this.value.selection &&
                        value.composition == this.value.composition
                    ) {
                        return
                    }
                    this.value = value
                }
            }

            // Id 7 calls the optional callback only while the slider is not dragging.
            7 -> {
                (target as SliderDraggableState).isDragging.takeIf { !it }?.let {
                    (arg as (() -> Unit)?)?.invoke()
                }
            }

            // Id 8 drops every animation item keyed by this snackbar once it is no longer the
            // current one, then invalidates the recompose scope.
            8 -> {
                val stateData = target as SnackbarDataImpl
                val animState = arg as FadeInFadeOutState<SnackbarDataImpl?>
                if (stateData != animState.current) {
                    animState.items.removeAll { it.key == stateData }
                    animState.scope?.invalidate()
                }
            }

            9 -> {
                throw NullPointerException()
            }

            // Id 10 records a write of each state object; the composition must be a
            // CompositionImpl for the cast to succeed.
            10 -> {
                val stateObjects = target as Set<Any>
                val composition = arg as ControlledComposition

                stateObjects.forEach {
                    (composition as CompositionImpl).recordWriteOf(it)
                }
            }

            11 -> {
                // Runs the block in arg while reads are reported to the observer's read observer,
                // with no write observer.
                Snapshot.observe((target as SnapshotStateObserver).readObserver, null, arg as () -> Unit)
            }

            // Id 12 stores the focus target's fetched properties into the shared reference.
            12 -> {
                (target as Ref.ObjectRef<FocusProperties>).element =
                    (arg as FocusTargetNode).fetchFocusProperties()
            }

            13 -> {
                (target as CacheDrawModifierNodeImpl).let { modifier ->
                    (arg as BackwardsCompatNode).let { node ->
                        modifier.cacheDrawScope.apply {
                            // drawResult is cleared before the block runs so the check below
                            // catches a block that never set it.
                            cacheParams = node
                            drawResult = null
                            modifier.block.invoke(this)
                            checkNotNull(drawResult) {
                                "DrawResult not defined, did you forget to call onDraw?"
                            }
                        }
                    }
                }
            }

            14 -> {
                (target as DialogNavigator).run {
                    // Pops the dialog entry in arg through the navigator state, passing false to
                    // popWithTransition.
                    state.popWithTransition(arg as NavBackStackEntry, false)
                }
            }

            // Portrait orientation is set only when the context is an Activity; the back stack is
            // popped in either case.
            15 -> {
                (target as Context)
                    .run { this as? Activity }?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                (arg as NavHostController).popBackStack()
            }

            16 -> {
                (target as NavHostController).navigate("search_route", arg as NavOptions?)
            }

            18 -> {
                (target as (TopLevelScreen) -> Unit)(arg as TopLevelScreen)
            }

            19 -> {
                (target as (Any?) -> Unit)((arg as FollowedAnime).id)
            }

            20 -> {
                (target as (String) -> Unit)(arg as String)
            }

            // True is passed only when arg is exactly false; null or true both pass false.
            21 -> {
                (target as (Boolean) -> Unit)((arg as Boolean?) == false)
            }

            22 -> {
                // Id 22 clears the cache and hands it a block that shows a fixed snackbar message.
                val snackbarHostState = arg as SnackbarHostState
                (target as MineScreenViewModel).clearAnimeCache {
                    snackbarHostState.showSnackbar("缓存已清除")
                }
            }

            23 -> {
                (arg as Context).startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://channel.example/s/invite"))
                )
            }

            24 -> {
                // The flag is only ever set to true here, when the map is non-empty; this branch
                // never resets it.
                if ((target as State<Map<*, *>>).value.isNotEmpty()) {
                    (arg as MutableState<Boolean>).value = true
                }
            }

            // Id 25 clears watch records and lowers the flag.
            25 -> {
                (target as MineScreenViewModel).clearWatchRecords()
                (arg as MutableState<Boolean>).value = false
            }

            26 -> {
                (target as (ScheduleFilterType) -> Unit)(arg as ScheduleFilterType)
            }

            // Id 27 calls target with a fixed string, then requests focus.
            27 -> {
                (target as (String) -> Unit)("")
                (arg as FocusRequester).requestFocus()
            }

            28 -> {
                (target as (Any?) -> Unit)((arg as Anime).id)
            }

            else -> {
                (target as (Any?) -> Unit)((arg as Pair<*, *>).second)
            }
        }
    }

    /**
     * Id 1 returns true when the state is true, calling arg only when it is false because ||
     * short-circuits; any other id requests focus first and then returns the state in arg.
     */
    fun invokeBoolean(): Boolean {
        return when (classId) {
            1 -> (target as MutableState<Boolean>).value || (arg as () -> Boolean).invoke()
            else -> {
                // 请求焦点
                (target as FocusRequester).requestFocus()
                (arg as MutableState<Boolean>).value
            }
        }
    }
}
