/*
 * Carries vehicle, AMC, agreement and campaign detail lists, each empty by default.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import java.io.Serializable

/**
 * Implements Serializable; agreement_details holds untyped Any elements.
 */
data class VehicleInfoResponse (
    var vehicle_details: ArrayList<VehicleDetails> = arrayListOf(),
    var amc_details: ArrayList<AmcDetails> = arrayListOf(),
    var agreement_details: ArrayList<Any> = arrayListOf(),
    var campaign_details: ArrayList<CampaignDetails> = arrayListOf()
):Serializable
