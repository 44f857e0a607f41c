/*
 * Maps one row of the Room table JobCodeMaster to an immutable data class keyed by SlNo.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names match the property names except job_code and job_code_desc. Every field is a
 * nullable String, including hours and estimates, so any numeric use needs a conversion.
 */
@Entity(tableName = "JobCodeMaster")
data class JobCode(
    @PrimaryKey
    val SlNo: Int?,
    val id: String?,
    val ppl: String?,
    @ColumnInfo(name = "job_code")
    val jobCode: String?,
    @ColumnInfo(name = "job_code_desc")
    val jobCodeDescription: String?,
    val standardLabourHours: String?,
    val billingHours: String?,
    val partsEstimate: String?,
    val type: String?,
    val status: String?,
    val aggregate: String?,
    val jobCodeType: String?,
    val maxJobAllowed: String?,
    val extraChargeAllowed: String?,
    val labourType: String?,
    val bu: String?,
    val LastUpdatedDate: String?
)
