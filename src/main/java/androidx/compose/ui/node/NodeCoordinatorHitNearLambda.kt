@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.ui.node

/**
 * Deferred near-edge hit test: it forwards to the node returned by nextUntil for `node` (stopping
 * at the Layout kind), with the same pointer, result, flags and distanceFromEdge.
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
            node.nextUntil(hitTestSource.entityType(), Nodes.Layout),
            hitTestSource,
            pointerPosition,
            hitTestResult,
            isTouchEvent,
            isInLayer,
            distanceFromEdge
        )
    }
}

// NodeCoordinator's hitNear is a private extension on the node, and takes the position as an Offset
internal fun NodeCoordinator.hitNear(node: androidx.compose.ui.Modifier.Node?, source: NodeCoordinator.HitTestSource,
    position: Long, result: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean, distanceFromEdge: Float) =
    node.hitNear(source, androidx.compose.ui.geometry.Offset(position), result, isTouchEvent, isInLayer, distanceFromEdge)
