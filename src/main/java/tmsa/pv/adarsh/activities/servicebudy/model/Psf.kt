/*
 * Holds one PSF entry: its question, answer, rating, date, description and serial number.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class Psf(
    val rating: String,
    val answer: String,
    val question: String,
    val date: String,
    val description: String,
    val slno: Int,
)
