/*
 * Callback for a chosen parts option, delivered as a string.
 */
package tmsa.pv.adarsh.utils

interface OnPartsClickListener {
    fun onPartsOptionClick(option: String)
}
