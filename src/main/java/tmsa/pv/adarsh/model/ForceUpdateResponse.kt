/*
 * Response wrapper holding a list of DataX entries in its data property.
 */
package tmsa.pv.adarsh.model

data class ForceUpdateResponse(
    val data: List<DataX>
)
