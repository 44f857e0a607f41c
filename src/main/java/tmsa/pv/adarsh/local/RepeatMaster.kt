/*
 * Defines a Room row for the RepeatMaster table, keyed by the nullable Int slNo, with every field
 * nullable and dates and flags kept as strings.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RepeatMaster")
data class RepeatMaster(
    @PrimaryKey
    val slNo:Int?,
    val type:String?,
    val display:String?,
    val subType:String?,
    val language:String?,
    val orderId:String?,
    val rowID:String?,
    val lastUpdated:String?,
    val activeFlag:String?
)
