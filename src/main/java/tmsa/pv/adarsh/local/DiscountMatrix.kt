package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are pinned to the ones DataBaseDao writes and reads, so Kotlin renames leave the
 * table intact; the spare order type is stored as billing_round. Amounts are stored as text and
 * must be parsed before arithmetic.
 */
@Entity(tableName = "discount_matrix")
data class DiscountMatrix(
        @PrimaryKey @ColumnInfo(name = "sl_no") val slNo: Int?,
        @ColumnInfo(name = "discount_matrix") val discountMatrix: String?,
        @ColumnInfo(name = "city_category") val cityCategory: String?,
        @ColumnInfo(name = "adjustment_rate") val adjustmentAmount: String?,
        @ColumnInfo(name = "billing_round") val spareOrderType: String?,
        @ColumnInfo(name = "product_category") val productCategory: String?,
        @ColumnInfo(name = "parent_product_line") val parentProduct: String?
)
