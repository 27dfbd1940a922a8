/*
 * Carries the outcome of a call as one value. success sets only the value, while the fail
 * overloads leave the value null and default the code to -1. fromFailure copies another result's
 * error, code, message and detail, so a failure can travel up through callers that expect a
 * different value type.
 */
package com.brivaza.base.bean

/**
 * The result of a call: the value on success; on failure a code (the server's or the HTTP one, -1
 * when there is none), the message to show, the error and a detail for the log.
 */
data class Rest<out T>(
    val isSuccess: Boolean,
    val value: T?,
    val code: Int = 0,
    val msg: String = "",
    val error: Throwable? = null,
    val detail: String? = null
) {
    companion object {
        /**
         * T may be nullable, so a null value can still be a success; only isSuccess tells the two
         * cases apart.
         */
        fun <T> success(value: T): Rest<T> = Rest(true, value)

        fun <T> fail(error: Throwable? = null, code: Int = -1, msg: String = "", detail: String? = null): Rest<T> =
            Rest(false, null, code, msg, error, detail)

        /**
         * This shorthand always uses code -1. It is for failures that have a message but no server
         * or HTTP code.
         */
        fun <T> fail(e: Throwable?, msg: String, detail: String? = null): Rest<T> = fail(e, -1, msg, detail)

        /** The failure of another result, under this result's type. */
        fun <T> fromFailure(other: Rest<*>): Rest<T> = fail(other.error, other.code, other.msg, other.detail)
    }
}

/** The body of every backend response: code 0 is success. */
data class BaseResp<T>(val code: Int, val msg: String, val data: T)
