/*
 * Pairs a list position with the PortraitModel chosen there; both are read-only.
 */
package unnamed

import com.evrato.camera.model.PortraitModel

class PortraitSelection(val position: Int, val portraitModel: PortraitModel)
