/*
 * Declares a Room entity whose rows live in the RevisitMaster table, keyed by slNo, with every
 * column nullable.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RevisitMaster")
data class RevisitMaster(
    @PrimaryKey
    val slNo: Int?,
    val type: String?,
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?,
)
