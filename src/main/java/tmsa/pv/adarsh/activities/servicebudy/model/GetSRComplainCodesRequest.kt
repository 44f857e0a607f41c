/*
 * Carries sr_number, whose default lets the class be built without arguments.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class GetSRComplainCodesRequest(var sr_number:String = "" )
