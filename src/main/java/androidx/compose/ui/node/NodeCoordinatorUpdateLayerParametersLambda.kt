/*
 * Calls layerBlock with one argument chosen by classId: the shared graphics layer scope for 0,
 * otherwise a fixed constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.node

class NodeCoordinatorUpdateLayerParametersLambda(
    val classId: Int,
    val layerBlock: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> layerBlock(NodeCoordinator.graphicsLayerScope)
            1 -> layerBlock("")
            2 -> layerBlock(11)
            else -> layerBlock(false)
        }
    }
}
