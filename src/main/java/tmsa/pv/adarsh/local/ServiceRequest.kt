/*
 * Maps a service request onto one Room row through a Kotlin data class. Each constructor parameter
 * becomes a column, named by its @ColumnInfo where one is given and by the parameter name
 * otherwise, so regNo is stored as registration while vin stays vin. Among the columns, only
 * vTABSSRNo, srCCId, SRNo, srLat, srLng and srGPSCaptureDateTime are var; changing any other
 * column means building a new instance, for example with copy. The generated equals, hashCode,
 * copy and toString cover constructor parameters only, so the body flags and fullName play no part
 * in them.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One service request kept on the device until it is synced, keyed by its VTAB SR number. Column
 * names follow the DataBaseDao statements; every column except the key is nullable because each
 * statement writes only part of the row.
 */
@Entity(tableName = "serviceRequest")
data class ServiceRequest(
    @PrimaryKey @ColumnInfo(name = "vtab_ssrid") var vTABSSRNo: String,
    @ColumnInfo(name = "registration") val regNo: String?,
    val vin: String?,
    @ColumnInfo(name = "chassisNumber") val chassisNo: String?,
    @ColumnInfo(name = "service_type") val serviceType: String?,
    @ColumnInfo(name = "parent_product_line") val parentProductLine: String?,
    @ColumnInfo(name = "contact_id") val contactId: String?,
    val tm_hours_flg: String?,
    @ColumnInfo(name = "sr_cc_id") var srCCId: String?,
    @ColumnInfo(name = "SrNo") var SRNo: String?,
    val account_Id: String?,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "email_id") val emailId: String?,
    @ColumnInfo(name = "customer_special_req") val customerSpecialReq: String?,
    @ColumnInfo(name = "contact_phone") val contactPhone: String?,
    @ColumnInfo(name = "vehicle_contact_number") val vehicleContactPhone: String?,
    val driver_name: String?,
    val driver_number: String?,
    val model: String?,
    val extnd_wrnty_flg: String?,
    val jpd_flg: String?,
    @ColumnInfo(name = "warrentyFlag") val warrantyFlag: String?,
    @ColumnInfo(name = "jobCardOpenFlag") val prevJCOpenedFlag: String?,
    val extendedWarrentyFlag: String?,
    val jdpFlag: String?,
    @ColumnInfo(name = "revisitFlag") val revistFlag: String?,
    val campaignFlag: String?,
    val amcFlag: String?,
    val gate_integration_id: String?,
    val last_service_km: String?,
    val last_service_dt: String?,
    val first_sale_dt: String?,
    val actl_delviry_date: String?,
    val div_icc_id: String?,
    val device_serial_no: String?,
    @ColumnInfo(name = "sr_operation") val operation: String?,
    @ColumnInfo(name = "labour_rate") val labourRateList: String?,
    @ColumnInfo(name = "insurance_co") val insuranceCo: String?,
    @ColumnInfo(name = "customer_waiting_flg") val customerWaiting: Int?,
    @ColumnInfo(name = "delivery_hours") val hours: String?,
    @ColumnInfo(name = "road_type") val roadType: String?,
    @ColumnInfo(name = "gate_In_Time") val gateInTime: String?,
    @ColumnInfo(name = "kmsValue") val kMS: String?,
    val isKMsCorrectionsRequired: Int?,
    val isODOScanForKMsCorrections: Int?,
    val currentOdometerReading: String?,
    val requiredLastServiceKMs: String?,
    val odometerImagePathIs: String?,
    val isKMCorrectionTicketRaised: Int?,
    var srLat: String?,
    var srLng: String?,
    var srGPSCaptureDateTime: String?,
    val estJobCardStatus: Int?,
    val deliveryDate: String?,
    val deliveryTime: String?,
    val jc_update_api: Int?,
    @ColumnInfo(name = "isFaultCodeFetched") val faultCodeFetched: Int?,
    val inventoryFlag: Int?,
    val complaintFlag: Int?,
    val vtabflag: Int?,
    val vTABSSRStatus: Int?,
    val inventoryStore: Int?,
    val source: String?
) : Serializable {
    /**
     * List selection state only; not stored.
     */
    @Ignore
    var isSelected: Boolean = false
    // Also @Ignore, so Room neither expects nor writes a column for it. Every instance starts with
    // false, including ones Room builds from a query, because the initializer runs as part of
    // construction. Being a backing field, it is still written by Java serialization, while
    // fullName, which has no field, is recomputed. For example, firstName "A" with a null lastName
    // gives "A".
    @Ignore
    var isCheckBox: Boolean = false

    /**
     * Computed on each read, like SrHistory.fullName; not a column.
     */
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}".trim()
}
