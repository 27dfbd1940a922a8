package unnamed

/** Android's text checks: isEmpty is true for null and "". */
typealias TextCheck = android.text.TextUtils
