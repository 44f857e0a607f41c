/*
 * Per-part inventory record that Gson fills from upper-case JSON keys; the count arrives as a
 * string.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class CountByParts(
    @SerializedName("PART_NUM")
    var PART_NUM: String,
    @SerializedName("PART_ID")
    var PART_ID: String,
    @SerializedName("INVENTORY_COUNT")
    var INVENTORY_COUNT: String)
