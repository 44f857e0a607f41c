/*
 * Describes one stock part, and Gson maps each of the seven constructor fields to its annotated
 * JSON key.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class PartsStock (
    @SerializedName("PPL")
    var PPL: String,
    @SerializedName("UoM")
    var UoM: String,
    @SerializedName("part_desc")
    var part_desc: String,
    @SerializedName("part_id")
    var part_id: String,
    @SerializedName("part_number")
    var part_number: String,
    @SerializedName("UMRP")
    var UMRP: String,
    @SerializedName("id")
    var id: String
) {
    /**
     * Properties declared in the body, like these three, are left out of the data class's equals,
     * hashCode, toString and copy.
     */
    var isCheck: Boolean = false
    var inventoryCount: String = ""
    var qty: String = ""
}
