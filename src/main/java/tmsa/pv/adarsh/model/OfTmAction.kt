/*
 * Holds one action record as a set of mutable text values. It is marked Serializable, so a whole
 * instance can go through Java object serialization as one unit.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Every property is a non-null String, including counts, hours and estimates such as TMNoofjobs
 * and billinghours, so a value like "2" is held as text. Two instances are equal only when all
 * their values match.
 */
data class OfTmAction(var ActivityUID: String,
                      var Id: String,
                      var DefectNum: String,
                      var IntegrationId: String,
                      var TMAggregateName: String,
                      var TMBillingType: String,
                      var TMJobCodePickedPCBU: String,
                      var TMNoofjobs: String,
                      var TMSubContractorFlag: String,
                      var TMVendor: String,
                      var TMBillingRateType: String,
                      var TMPartsEstimate: String,
                      var TMRemarks: String,
                      var TMLineItemExtraCharge: String,
                      var RateListId: String,
                      var Status: String,
                      var PositionId: String,
                      var TMLabourEstimate: String,
                      var TMSubContractor: String,
                      var billinghours: String,
                      var TMLabourTaxEstimate: String,
                      var TMFaultCode: String) : Serializable
