package tmsa.pv.adarsh.local

data class Parts(
    val code: String?,
    val id: Int,
    val name: String?,
    val sub_category: String?

) {
    /**
     * These body properties fall outside equals, hashCode, toString and copy.
     */
    var selectedValue: String = ""
    var tempId: String = ""
}
