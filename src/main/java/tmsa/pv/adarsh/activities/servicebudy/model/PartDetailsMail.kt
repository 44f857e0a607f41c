/*
 * Holds one part's details as strings, each mapped by Gson to the JSON key named in its
 * annotation, including the inventory count.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class PartDetailsMail (
    @SerializedName("part_desc")
    var part_desc: String,
    @SerializedName("PPL")
    var PPL: String,
    @SerializedName("part_number")
    var part_number: String,
    @SerializedName("UMRP")
    var UMRP: String,
   @SerializedName("UoM")
   var UoM: String,
    @SerializedName("INVENTORY_COUNT")
    var INVENTORY_COUNT: String,

)
