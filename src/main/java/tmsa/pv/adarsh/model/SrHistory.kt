/*
 * Holds one service request record with its customer, vehicle, job card, feedback ratings, service
 * flags and action remarks. Gson fills it from JSON and it can travel as a Serializable object,
 * for example between Android screens. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and any key missing from the JSON keeps its empty string or
 * false.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SrHistory(
        var COURTSEY: String = "",
        var OVERALL: String = "",
        var Selling_Dealer: String = "",
        var TIMELY_CD: String = "",
        var X_DURING_SERVICE: String = "",
        var X_EXPLN_BILL: String = "",
        var X_EXP_OF_JOBS_REASON: String = "",
        var X_PRIOR_APPOINTMENT: String = "",
        var X_REPAIR_ORDER: String = "",
        var X_REPAIR_QLTY: String = "",
        var X_TIME_TAKEN_TO_ATTEND: String = "",
        var X_VEHICLE_OF_DELIVERY: String = "",
        var X_WASH_QLTY: String = "",
        var addr1: String = "",
        var addr2: String = "",
        var amc: String = "",
        var assignedTo: String = "",
        var channel: String = "",
        var chassisNum: String = "",
        var city: String = "",
        var color: String = "",
        var country: String = "",
        var csr: String = "",
        var currKms: String = "",
        var customerSeg: String = "",
        var description: String = "",
        var divid: String = "",
        var email: String = "",
        var engineNo: String = "",
        var firstName: String = "",
        var gateInTime: String = "",
        var sr_id: String = "",
        var id: String = "",
        var ins: String = "",
        var isAlert: Boolean = false,
        var isFMS: Boolean = false,
        var isFleetEdge: Boolean = false,
        var isKavach: Boolean = false,
        var isZippy: Boolean = false,
        var jc_created_date: String = "",
        var amcFlag: Boolean = false,
        var fmsFlag:  Boolean = false,
        var campaignFlag:  Boolean = false,
        var extendedWarrentyFlag:  Boolean = false,
        var revisitFlag:  Boolean = false,
        var jdpFlag:  Boolean = false,
        var jobCardOpenFlag:  Boolean = false,
        @SerializedName("warrentyFlag")
        var WarrentyFlag:  Boolean = false,
        var jobcardOpen: String = "",
        var source: String = "",
        var lastName: String = "",
        var model: String = "",
        var odometer: String = "",
        var oper: String = "",
        var orgid: String = "",
        var phone: String = "",
        var pin: String = "",
        var ppl: String = "",
        var rate: String = "",
        var regNum: String = "",
        var soldOn: String = "",
        var srNumber: String = "",
        var sr_booking_datetime: String = "",
        var srvType: String = "",
        var state: String = "",
        var status: String = "",
        var tat: String = "",
        var tmbBooking: String = "",
        var t0_action: String = "",
        var t1_action: String = "",
        var t2_action: String = "",
        var t3_action: String = "",
        var t1_action_remark: String = "",
        var t2_action_remark: String = "",
        var t3_action_remark: String = "",
        @SerializedName("job_number")
        var jc_number: String = ""
) : Serializable {

    // Computed on every read and has no backing field, so it is neither serialized nor part of
    // equals, hashCode, toString or copy.
    val fullName: String
        get() {
            // Both branches run only when a name is already empty and assign it empty again, so
            // reading the getter leaves both properties unchanged.
            if (this.firstName.length == 0) {
                this.firstName = ""
            }
            if (this.lastName.length == 0) {
                this.lastName = ""
            }
            // Each part is trimmed and a single space is always inserted between them. For
            // example, firstName " Asha " and lastName "Rao" give "Asha Rao", while an empty
            // firstName with lastName "Rao" gives " Rao".
            return this.firstName.trim() + " " + this.lastName.trim()
        }

}
