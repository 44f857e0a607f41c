/*
 * Room entity for the employee_list table, keyed by a non-null string UserId; every other column
 * may be null.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "employee_list")
data class EmployeeList(
        @PrimaryKey val UserId : String,
        val FirstName : String?,
        val LastName : String?,
        val JobTitle : String?,
        val Organization : String?,
        val Position : String?,
        val MobileNo : String?
)
