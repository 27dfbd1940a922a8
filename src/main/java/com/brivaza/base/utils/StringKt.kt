package com.brivaza.base.utils

import java.security.MessageDigest

/**
 * The 32 lowercase hex digits of this string's MD5, the key material for the local AES caches.
 */
fun String.toAesKey(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
