package androidx.compose.ui.node

import coil.size._Sizes
import okhttp3.internal.http2.Header

/**
 * Deferred near-edge hit test: it forwards to the node returned by _Sizes.nextUncheckedUntil for
 * `node`, with the same pointer, result, flags and distanceFromEdge.
 */
class NodeCoordinatorHitNearLambda(
    val coordinator: NodeCoordinator,
    val node: DelegatableNode,
    val hitTestSource: NodeCoordinator.HitTestSource,
    val pointerPosition: Long,
    val hitTestResult: HitTestResult,
    val isTouchEvent: Boolean,
    val isInLayer: Boolean,
    val distanceFromEdge: Float
) : () -> Unit {
    override fun invoke() {
        coordinator.hitNear(
            _Sizes.nextUncheckedUntil(node, (hitTestSource as Header.Companion).entityType()),
            hitTestSource,
            pointerPosition,
            hitTestResult,
            isTouchEvent,
            isInLayer,
            distanceFromEdge
        )
    }
}
