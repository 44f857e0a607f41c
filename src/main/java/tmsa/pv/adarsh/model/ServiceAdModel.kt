/*
 * Question and answer entry keyed by que_id; every field defaults to an empty string, so it can be
 * built with no arguments.
 */
package tmsa.pv.adarsh.model

data class ServiceAdModel(
    var que_id: String = "",
    var question: String = "",
    var answer: String = ""
)
