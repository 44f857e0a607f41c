/*
 * Pairs a result of type T with a Status and an optional message, built through four companion
 * factories that each fix one status.
 */
package tmsa.pv.adarsh.model

import tmsa.pv.adarsh.network.Status

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Error is the only factory that takes a message, so message stays null for SUCCESS,
         * LOADING and AUTH.
         */
        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

        fun <T> auth(data: T?): Resource<T> {
            return Resource(Status.AUTH, data, null)
        }
    }
}
