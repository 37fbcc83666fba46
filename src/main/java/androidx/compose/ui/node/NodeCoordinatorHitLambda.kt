package androidx.compose.ui.node

import coil.size._Sizes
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
            _Sizes.nextUncheckedUntil(node, (hitTestSource as Header.Companion).entityType()),
            hitTestSource,
            pointerPosition,
            hitTestResult,
            isTouchEvent,
            isInLayer
        )
    }
}
