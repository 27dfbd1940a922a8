package unnamed

import com.evrato.camera.model.PortraitModel

class PortraitSelection(position: Int, mode: PortraitModel) {
    final val position: Int = position

    final val portraitModel: PortraitModel = mode
}
