/*
 * Holds a feedback area and the user's remarks as two mutable strings.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class FeedbackAddRequest(var fb_area:String,var user_remarks:String)
