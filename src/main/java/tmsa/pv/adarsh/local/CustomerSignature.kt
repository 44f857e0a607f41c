package tmsa.pv.adarsh.local

/**
 * Every field is nullable, including id, so callers must handle missing values.
 */
data class CustomerSignature(
    val code: String?,
    val id: Int?,
    val name: String?,
    val sub_category: String?
)
