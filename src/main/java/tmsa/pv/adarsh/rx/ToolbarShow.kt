/*
 * Pairs a mutable toolbar visibility flag with a mutable selected integer.
 */
package tmsa.pv.adarsh.rx

class ToolbarShow(
    var isShowToolbar: Boolean,
    var selected: Int
) {
}
