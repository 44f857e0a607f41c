/*
 * Room entity holding one vendorTypeMaster row, with every column nullable, even the slNo primary
 * key.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property display is stored in the column named vendor.
 */
@Entity(tableName = "vendorTypeMaster")
data class VendorType(
    @PrimaryKey
    val slNo: Int?,
    val type: String?,
    @ColumnInfo(name = "vendor")
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?,
)
