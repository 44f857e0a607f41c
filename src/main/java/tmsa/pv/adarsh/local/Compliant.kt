/*
 * A plain value holder: a required code with optional voice and desc.
 */
package tmsa.pv.adarsh.local

data class Compliant(
    val code: String,
    val voice: String?,
    val desc:String?
)
