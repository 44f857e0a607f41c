/*
 * Room entity for the FaultCodes table; ColumnInfo fixes the stored column names sl_no, Codes and
 * Description apart from the property names.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FaultCodes")
data class FaultCodes(
        @PrimaryKey @ColumnInfo(name = "sl_no") val slNo: Int?,
        @ColumnInfo(name = "Codes") val codes: String?,
        @ColumnInfo(name = "Description") val description: String?
)
