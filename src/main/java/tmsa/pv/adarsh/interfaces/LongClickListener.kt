/*
 * Callback passing toolbar visibility, selection visibility and an integer selected value after a
 * long click.
 */
package tmsa.pv.adarsh.interfaces

interface LongClickListener {
    fun longClick(
        isShowToolbar: Boolean,
        isShowSelected: Boolean,
        selected: Int
    )
}
