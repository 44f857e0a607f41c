/*
 * Holds a required table name with two optional strings; not a Room entity.
 */
package tmsa.pv.adarsh.local

data class MasterSync(
    val tablename: String,
    val upddatetime: String?,
    val date1: String?
)
