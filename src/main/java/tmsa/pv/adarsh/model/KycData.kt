/*
 * Holds registration, contact, address and driver details as strings in a serializable data class.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Every field is a mutable non-null String that must be given on construction; equals, hashCode
 * and copy cover all fields.
 */
data class KycData(
	var registrationNumber: String,
	var chassisNumber: String,
	var pl: String,
	var ppl: String,
	var contactid: String,
	var phoneNumberCell: String,
	var asphoneNumberOff: String,
	var phoneNumberRes: String,
	var phoneNumberHome: String,
	var ownerDOB: String,
	var emailid: String,
	var addressLine1: String,
	var addressLine2: String,
	var prefix: String,
	var firstname: String,
	var middlename: String,
	var lastname: String,
	var city: String,
	var district: String,
	var taluka: String,
	var state: String,
	var pincode: String,
	var driverFirstName: String,
	var driverLastName: String,

	var driverMobileNumber: String,

	var driverMobileNumberAlt: String
):Serializable
