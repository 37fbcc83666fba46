/*
 * Declares a generic fetcher interface whose companion turns a suspending per-key call into a
 * per-key flow and wraps pointer callbacks so each change is handled, then consumed.
 */
package org.alvotra.store.store5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface Fetcher<Key : Any, Input : Any, Network : Any> {

    companion object {
        // Wraps a one-shot suspending fetch so that each key yields a flow emitting the single fetched value.
        fun <Key : Any, Output : Any> (suspend (Key) -> Output).asFlow(): (Key) -> Flow<Output> = { key: Key ->
            flow {
                emit(this@asFlow(key))
            }
        }

        class AsFlowPointerLambda(private val thisAsFlow: (PointerInputChange, Offset) -> Unit) {
            operator fun invoke(change: PointerInputChange) {
                // The position delta is read before consume() below.
                val original = change.positionChange()
                thisAsFlow(change, original)
                // Runs after the callback, so the callback sees the change before it is consumed.
                change.consume()
            }
        }
    }

}
