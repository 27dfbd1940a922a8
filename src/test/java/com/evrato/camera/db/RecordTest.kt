/*
 * Checks Record.typeIntro, the label for each record type. Type 0 and the four named type
 * constants each get their own text, and an unmatched type such as 5 gets an empty string.
 */
package com.evrato.camera.db

import org.junit.Assert.assertEquals
import org.junit.Test

class RecordTest {
    @Test
    fun typeIntroNamesEachTypeAndNothingForAnUnknownOne() {
        fun intro(type: Int) = Record(type = type, address = "/a.png").typeIntro
        assertEquals("百变模板", intro(0))
        assertEquals("年龄变换", intro(Record.TYPE_Age))
        assertEquals("老照片修复", intro(Record.TYPE_FIX))
        assertEquals("动漫化", intro(Record.TYPE_CARTOON))
        assertEquals("滤镜", intro(Record.TYPE_FILTER))
        assertEquals("", intro(5))
    }
}
