@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.ui.node

import okhttp3.internal.http2.Header

/**
 * Deferred hit test: when invoked, it forwards to the node returned by _Sizes.nextUncheckedUntil
 * for `node`, with every other argument passed unchanged.
 */
class NodeCoordinatorHitLambda(
    val coordinator: NodeCoordinator,
    val node: DelegatableNode,
    val hitTestSource: NodeCoordinator.HitTestSource,
    val pointerPosition: Long,
    val hitTestResult: HitTestResult,
    val isTouchEvent: Boolean,
    val isInLayer: Boolean
) : () -> Unit {
    override fun invoke() {
        coordinator.hit(
            _Sizes.nextUncheckedUntil(node, hitTestSource.entityType()),
            hitTestSource,
            pointerPosition,
            hitTestResult,
            isTouchEvent,
            isInLayer
        )
    }
}

// Compose 1.7 has no nextUncheckedUntil; its private nextUntil also takes the Layout stop kind
internal object _Sizes {
    fun nextUncheckedUntil(node: DelegatableNode, type: NodeKind<*>) = node.nextUntil(type, Nodes.Layout)
}

// NodeCoordinator's hit is a private extension on the node, and takes the position as an Offset
internal fun NodeCoordinator.hit(node: androidx.compose.ui.Modifier.Node?, source: NodeCoordinator.HitTestSource,
    position: Long, result: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean) =
    node.hit(source, androidx.compose.ui.geometry.Offset(position), result, isTouchEvent, isInLayer)
