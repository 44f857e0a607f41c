/*
 * Names five states, SUCCESS to CACHED, that a result can be labelled with.
 */
package tmsa.pv.adarsh.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    AUTH,
    CACHED
}
