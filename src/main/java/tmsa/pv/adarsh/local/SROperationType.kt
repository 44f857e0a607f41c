/*
 * Room entity for the SROperationTypeMaster table, keyed by slNo.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * display is stored under column sr_operation and, unlike every other field, cannot be null.
 */
@Entity(tableName = "SROperationTypeMaster")
data class SROperationType(
    @PrimaryKey
    val slNo: Int?,
    val type: String?,
    @ColumnInfo(name = "sr_operation")
    val display: String,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?
)
