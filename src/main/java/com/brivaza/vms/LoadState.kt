/*
 * Enumerates load states; only LOADING reports true from loading().
 */
package com.brivaza.vms

enum class LoadState(private val loading: Boolean = false) {
    FAIL,
    IDLE,
    SUCCESS,
    LOADING(true);

    fun loading(): Boolean {
        return loading
    }
}
