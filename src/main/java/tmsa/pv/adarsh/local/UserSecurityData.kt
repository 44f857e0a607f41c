/*
 * Room entity holding a user's profile and organization details as one row of the UserSecurityData
 * table, keyed by id, with column names taken from the property names.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field except id is a nullable var, so a loaded instance can be changed in place.
 */
@Entity(tableName = "UserSecurityData")
data class UserSecurityData(
    @PrimaryKey
    val id: Int?,
    var username: String?,
    var first_name: String?,
    var last_name: String?,
    var email_id: String?,
    var contact_number: String?,
    var division_id: String?,
    var organization_id: String?,
    var organization_name: String?,
    var created_by: String?,
    var updated_by: String?,
    var created_date: String?,
    var updated_date: String?,
    var id_card_number:  String?,
    var remarks: String?,
    var app_name: String?
)
