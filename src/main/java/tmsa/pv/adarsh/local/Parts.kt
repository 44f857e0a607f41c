/*
 * Room entity for the Parts table, keyed by a non-null Int id.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "Parts")
data class Parts(
    val code: String?,
    @PrimaryKey
    val id: Int,
    val name: String?,
    val sub_category: String?

) {
    /**
     * Room does not store this field, so it starts empty on every instance, including rows read
     * back.
     */
    @Ignore
    var selectedValue: String = ""
    @Ignore
    var tempId: String = ""
}
