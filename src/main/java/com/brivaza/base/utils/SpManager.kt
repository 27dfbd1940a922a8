/*
 * Reads and writes one private preferences file, picking the typed getter or setter from the
 * runtime type of the default or the value. put stores any other non-null value as its toString
 * text and removes the key when the value is null. Every write is applied asynchronously.
 */
package com.brivaza.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The SharedPreferences file [name], read and written by the type of the value.
 */
class SpManager(name: String, context: Context) {
    val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The default's type picks the getter, so it must match the stored type. For example, reading
     * an Int key with a Long default throws a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T? = when (default) {
        is String -> sp.getString(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.all[key] ?: default
    } as T?

    fun put(key: String, value: Any?) {
        sp.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                null -> remove(key)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun remove(key: String) = sp.edit().remove(key).apply()
}
