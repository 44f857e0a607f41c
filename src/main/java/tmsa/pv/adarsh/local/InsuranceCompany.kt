/*
 * Maps one row of the insuranceCompanyMaster Room table, keyed by slNo.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The display property is stored under the column name insuranceComapny, so SQL queries must use
 * that spelling.
 */
@Entity(tableName = "insuranceCompanyMaster")
data class InsuranceCompany (
    @PrimaryKey
    val slNo: Int?,
    val type: String?,
    @ColumnInfo(name = "insuranceComapny")
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?
)
