package unnamed

/** A template's output size with its loaded foreground and background pictures. */
class PortraitMaterial(val width: Int, val height: Int, val foreground: MaterialItem, val background: MaterialItem)
