/*
 * Plain data holder, not a Room entity, in which only ccode is non-null.
 */
package tmsa.pv.adarsh.local

data class Performed(
    val ccode:String,
    val jcode:String?,
    val btype:String?,
    val noj:String?,
    val price:String?
)
