/*
 * Defines a Room row for the Pricelistitemsmaster table, keyed by the nullable Int slNo, with each
 * rate kept as a string.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Several properties differ from their columns (name is bill_type, priListid is label, rlName is
 * id), so SQL queries must use the column names.
 */
@Entity(tableName = "Pricelistitemsmaster")
data class PriceListItem(
    @PrimaryKey
    val slNo:Int?,
    val rowId:String?,
    @ColumnInfo(name = "bill_type")
    var name:String?,
    @ColumnInfo(name = "premium_rate")
    val premiumPriUnit :String?,
    @ColumnInfo(name = "standard_rate")
    val standardPriunit :String?,
    @ColumnInfo(name = "contract_rate")
    val contractPriUnit :String?,
    @ColumnInfo(name = "label")
    val priListid :String?,
    val productId :String?,
    val productName :String?,
    @ColumnInfo(name = "id")
    val rlName :String?,
    val cityClassification:String?
)
