/*
 * Defines a Room row for the RateList table, keyed by the non-null rowId in column rate_id, with
 * description stored as column name and dates kept as strings.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RateList")
data class RateList (
    @PrimaryKey @ColumnInfo(name = "rate_id")
    val rowId:String,
    @ColumnInfo(name = "rate_List")
    val rateList:String?,
    @ColumnInfo(name = "name")
    val description:String?,
    val effectiveFrom:String?,
    val effectiveTo:String?,
    val LastUpdatedDate:String?
)
