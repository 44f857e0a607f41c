package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Serializable with all-serializable fields; changing a var field alters equals and hashCode.
 */
data class FuelInventory(
    var VTABSSRNo: String,
    val fuel: String?,
    val fuelImage: String?,
    var isImageUpload: Int?,
    val code: String?,
    val name: String?,
) : Serializable
