/*
 * Mutable, Java-serializable record of one vehicle's service request. Only vehicleRegNo,
 * chassisNo, plPpl and serviceType must be passed; the rest default to empty, false, zero or null.
 * A non-null faultCodeData must itself be serializable, or writing fails.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Kilometre readings, dates and times are all Strings, and the four correction and fault-code
 * flags are Ints that default to 0.
 */
class SrDetailsModel(
   var vehicleRegNo: String,
   var chassisNo: String,
   var plPpl: String,
   var serviceType: String,
   var Source: String = "",
   var VTABSSRNo: String = "",
   var currentKms: String = "",
   var firstName: String = "",
   var lastName: String = "",
   var mobileNumber: String = "",
   var vehicleContactNumber: String = "",
   var operation: String = "",
   var labourRate: String = "",
   var insuranceCo: String = "",
   var customerSpecialRequest: String = "",
   var isCustomerWaiting: Boolean = false,
   var srCCId: String = "",
   var gate_in_Time: String = "",
   var hours: String = "",
   var rodeType: String = "",
   var srNo: String = "",
   var tm_hours_flg: String = "",
   var account_Id: String = "",
   var isManualGateIn: Boolean = false,
   var faultCodeData: ReadingFaultCodeData? = null,
   var pl: String = "",
   var gate_integration_id: String = "",
   var workStartDate: String = "",
   var last_service_km: String = "",
   var last_service_dt: String = "",
   var first_sale_dt: String = "",
   var actl_delviry_date: String = "",
   var div_icc_id: String = "",
   var device_serial_no: String = "",
   var isKMsCorrectionsRequired: Int = 0,
   var isODOScanForKMsCorrections: Int = 0,
   var currentOdometerReading: String = "",
   var requiredLastServiceKMs: String = "",
   var isKMCorrectionTicketRaised: Int = 0,
   var isFaultCodeFetched: Int = 0,
   var odometerImagePathIs: String = ""
) : Serializable
