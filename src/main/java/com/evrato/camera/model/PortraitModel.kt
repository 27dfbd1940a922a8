/*
 * A serializable portrait template whose identity is its id alone: equals and hashCode ignore
 * every other field, and the back and fore PNG names are built from the id.
 */
package com.evrato.camera.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PortraitModel(
    val id: Long,
    val name: String,
    val width: Int,
    val height: Int,
    val cover: String,
    val foreground: String,
    val background: String,
    val priority: Int,
    val tagList: LinkedHashSet<Tag>
): Serializable {

    val backName: String
        get() = "${id}_back.png"

    val foreName: String
        get() = "${id}_fore.png"

    companion object {
        /**
         * isGuide is true only for this sentinel id.
         */
        private const val INVALID_ID = Long.MIN_VALUE
    }

    val isGuide : Boolean
        get() = id == INVALID_ID

    override fun equals(other: Any?): Boolean {
        if (other !is PortraitModel) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        // XORs the high 32 bits into the low ones before truncating, so models equal by id share a
        // hash.
        return (id xor id.ushr(32)).toInt()
    }
}
