/*
 * Lists the segmentation engines with display labels and size limits that default to 2000 by 2000,
 * mapping each entry to its engine object.
 */
package com.evrato.camera.module.segment

enum class SegmentType(
    val display: String,
    /** 最大支持宽度 */
    val maxWidth: Int = 2000,
    /** 最大支持高度 */
    val maxHeight: Int = 2000
) {
    HUA_WEI("华为") {
        override val segment: ISegment
            get() = HuaWeiSegment
    },
    ALI_YUN("阿里普通") {
        override val segment: ISegment
            get() = AliYunSegment
    },
    ALI_YUN_PLUS("阿里高清") {
        override val segment: ISegment
            get() = AliYunPlusSegment
    },
    ;

    /**
     * Nullable, so findAvailableSegment skips any entry without an engine.
     */
    abstract val segment: ISegment?

}
