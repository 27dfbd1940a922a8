/*
 * A tag compared only by id, so a set of tags keeps one entry per id.
 */
package com.evrato.camera.model

import androidx.annotation.Keep

@Keep
class Tag(
    val id: Long,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (other !is Tag) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return (id xor id.ushr(32)).toInt()
    }
}
