package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Only id has no default, so every constructor call must pass it, even if only as null. The other
 * fields start as "" or 0 but stay nullable, so readers must still handle null. Equality, hashCode
 * and copy cover every field, id included. Since no serialVersionUID is declared, adding, removing
 * or retyping a field changes the class's serialized form. Column names are the ones
 * DataBaseDao.insertJobDetails writes, each matched to the field passed in its position.
 */
@Entity(tableName = "serviceRequestJobCardDetails")
data class ServiceRequestJobCardDetails(@PrimaryKey var id: Int?,
                                        var SRNO: String? = "",
                                        @ColumnInfo(name = "vtab_ssrid") var VTABSSRNo: String? = "",
                                        @ColumnInfo(name = "job_card_line_id") var JobCardNo: String? = "",
                                        @ColumnInfo(name = "job_code") var jobCode: String? = "",
                                        @ColumnInfo(name = "job_description") var jobDesc: String? = "",
                                        @ColumnInfo(name = "complaint_description") var complaintDesc: String? = "",
                                        @ColumnInfo(name = "complaint_code") var complaintCode: String? = "",
                                        @ColumnInfo(name = "job_type") var billingType: String? = "",
                                        @ColumnInfo(name = "quantity") var noOfJobs: Int? = 0,
                                        var price: String? = "",
                                        @ColumnInfo(name = "qty") var jobsValue: Double? = 0.0,
                                        @ColumnInfo(name = "part_no") var rateType: String? = "",
                                        @ColumnInfo(name = "part_description") var stdHrs: String? = "",
                                        @ColumnInfo(name = "unit") var billHrs: String? = "",
                                        @ColumnInfo(name = "labour_hours") var partsAmount: Double? = 0.0,
                                        @ColumnInfo(name = "hours_type") var aggregate: String? = "",
                                        @ColumnInfo(name = "rate_type") var remarks: String? = "",
                                        @ColumnInfo(name = "amount") var extraCharge: Double? = 0.0,
                                        @ColumnInfo(name = "discount") var subContractFlag: Int? = 0,
                                        var vendor: String? = "",
                                        @ColumnInfo(name = "tax") var subContractor: String? = "",
                                        @ColumnInfo(name = "tax_amount") var totalJobValue: Double? = 0.0,
                                        @ColumnInfo(name = "comp_voice") var compvoice: String? = "",
                                        @ColumnInfo(name = "rate_id") var rateId: String? = "",
                                        var SubContractComp: String? = "",
                                        var isModify: Int? = 0,
                                        var Lat: String? = "",
                                        var Lng: String? = "",
                                        @ColumnInfo(name = "dateTime") var GPSCaptureDateTime: String? = "",
                                        @ColumnInfo(name = "fault_code") var TMFaultCode: String? = "",
                                        @ColumnInfo(name = "fault_code_desc") var TMFaultCodeDesc: String? = "") : Serializable {
}
