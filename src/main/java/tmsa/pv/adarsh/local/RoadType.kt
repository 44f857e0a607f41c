/*
 * Room entity for the RoadType table, keyed by slNo; every field, the key included, may be null.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RoadType")
data class RoadType(
    @PrimaryKey
    val slNo: Int?,
    val type: String?,
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?
)
