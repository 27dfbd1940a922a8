/*
 * Relative request paths, grouped by area, for passing as a call's path.
 */
package unnamed

object ApiPaths {

    object User {
        const val BIND_PHONE = "user_info/bind_phone"
    }

    object Order {
        const val DELETE_ORDER = "order/delete"
    }
}
