@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.ui.node

/**
 * Deferred hit test: when invoked, it forwards to the node returned by nextUntil for `node`
 * (Compose's private nextUntil, stopping at the Layout kind), with every other argument passed
 * unchanged.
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
            node.nextUntil(hitTestSource.entityType(), Nodes.Layout),
            hitTestSource,
            pointerPosition,
            hitTestResult,
            isTouchEvent,
            isInLayer
        )
    }
}

// NodeCoordinator's hit is a private extension on the node, and takes the position as an Offset
internal fun NodeCoordinator.hit(node: androidx.compose.ui.Modifier.Node?, source: NodeCoordinator.HitTestSource,
    position: Long, result: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean) =
    node.hit(source, androidx.compose.ui.geometry.Offset(position), result, isTouchEvent, isInLayer)
