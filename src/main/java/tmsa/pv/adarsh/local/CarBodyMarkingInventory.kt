/*
 * Lists body-marking inventory entries in table carBodyMarkingInventory, keyed by their text code.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column id is a nullable Int and is not the key.
 */
@Entity(tableName = "carBodyMarkingInventory")
data class CarBodyMarkingInventory(
    @PrimaryKey
    @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "id") val id: Int?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "sub_category") val sub_category: String?

)
