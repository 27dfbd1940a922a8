package unnamed

import com.evrato.camera.model.PortraitModel

internal class PortraitSelection(position: Int, mode: PortraitModel) {
    final val position: Int = position

    final val portraitModel: PortraitModel = mode
}
