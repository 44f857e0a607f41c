package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting slNo = 0 lets SQLite assign the next id. Every other column is
 * nullable text.
 */
@Entity(tableName = "BillingTypeMaster")
data class BillingType(
    @PrimaryKey(autoGenerate = true)
    val slNo: Int,
    val type: String?,
    @ColumnInfo(name = "name")
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?
)
