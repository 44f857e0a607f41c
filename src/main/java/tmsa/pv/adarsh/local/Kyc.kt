package tmsa.pv.adarsh.local

/**
 * Every field is nullable, including id, so a record can be built with none of them set.
 */
data class Kyc(
    val code: String?,
    val id: Int?,
    val name: String?,
    val sub_category: String?
)
