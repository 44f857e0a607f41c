package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are pinned, including the capitalised "Adjustment_amount", so Kotlin renames leave
 * the table intact. Amounts are stored as text and must be parsed before arithmetic.
 */
@Entity(tableName = "discount_matrix")
data class DiscountMatrix(
        @PrimaryKey @ColumnInfo(name = "sl_no") val slNo: Int?,
        @ColumnInfo(name = "discount_matrix") val discountMatrix: String?,
        @ColumnInfo(name = "city_category") val cityCategory: String?,
        @ColumnInfo(name = "Adjustment_amount") val adjustmentAmount: String?,
        @ColumnInfo(name = "spare_order_type") val spareOrderType: String?,
        @ColumnInfo(name = "product_category") val productCategory: String?,
        @ColumnInfo(name = "parent_product") val parentProduct: String?
)
