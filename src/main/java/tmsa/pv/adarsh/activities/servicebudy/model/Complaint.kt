/*
 * Immutable value holding a complaint's date text, description and integer serial number.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class Complaint(

    val date:String,val description:String,val slno:Int
)
