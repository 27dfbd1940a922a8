/*
 * Serializes and parses JSON through one shared Gson instance, with both Type-based and
 * reified-type helpers.
 */
package com.brivaza.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

val gson: Gson = Gson()

object Json {
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)

    fun toJson(any: Any?): String? = gson.toJson(any)
}

/**
 * The anonymous TypeToken subclass keeps the full generic type of T. For example, List<Foo> parses
 * into Foo objects rather than maps.
 */
inline fun <reified T> fromJson(json: String?): T? = gson.fromJson(json, object : TypeToken<T>() {}.type)

fun <T> String.fromJson(type: Type): T? = Json.fromJson(this, type)

fun toJson(any: Any?): String = gson.toJson(any)

@JvmName("anyToJson")
fun Any.toJson(): String = gson.toJson(this)
