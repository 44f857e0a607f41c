/*
 * Holds one service history entry as eight read-only strings, covering dates, readings,
 * observations and requests.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class History(
        val closeDate: String,
        val hours: String,
        val odometerReading: String,
        val serviceAtDealer: String,
        val specialObservation: String,
        val specialRequest: String,
        val srHistoryNo: String,
        val srType: String
)
