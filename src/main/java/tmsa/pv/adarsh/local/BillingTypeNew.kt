/*
 * Describes a billing-type row whose Room column names equal its property names.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Only rowID, the key, is non-null; orderId, lastUpdated and activeFlag are nullable Strings.
 */
data class BillingTypeNew(
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "display")
    val display: String?,
    @ColumnInfo(name = "subType")
    val subType:String?,
    @ColumnInfo(name = "language")
    val language:String?,
    @ColumnInfo(name = "orderId")
    val orderId:String?,
    @PrimaryKey
    val rowID: String,
    @ColumnInfo(name = "lastUpdated")
    val lastUpdated: String?,
    @ColumnInfo(name = "activeFlag")
    val activeFlag: String?,
)
