package tmsa.pv.adarsh.local

/**
 * Equality uses all four fields, not just id.
 */
data class VehicleInterior(
    val code: String?,
    val id: Int,
    val name: String?,
    val sub_category:String?
)
