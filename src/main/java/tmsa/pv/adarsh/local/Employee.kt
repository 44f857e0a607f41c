/*
 * Room entity whose rows are stored in the Employee table, keyed by a non-null integer EmpId.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no ColumnInfo, each column takes its property's exact name.
 */
@Entity(tableName = "Employee")
data class Employee(
        @PrimaryKey val EmpId : Int,
        val EmpName : String?,
        val EmpType : Int?,
        val BayId : Int?,
        val CardNo : Int?,
        val IsBodyshop : Int?,
        val DTM : String?,
        val ShiftId : Int?,
        val TeamLeadId : Int?,
        val DateofUnassign : String?
)
