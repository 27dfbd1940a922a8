package unnamed

/**
 * A piece of a composed text: [spans] cover [length] characters from [start], counted within
 * [text].
 */
data class SpanSegment(val text: String, val spans: List<Any>?, val start: Int, val length: Int)
