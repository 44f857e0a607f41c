/*
 * Plain holder for a version record; only sl is non-nullable.
 */
package tmsa.pv.adarsh.local

data class Version(
    val sl: Int,
    val version: String?,
    val release_date: String?,
    val installed_date: String?
)
