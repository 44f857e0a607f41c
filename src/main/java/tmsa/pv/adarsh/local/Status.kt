/*
 * Holds one set of vehicle status values as an immutable data class; only vehicleno is non-null,
 * so every other field may be null.
 */
package tmsa.pv.adarsh.local

/**
 * Has no Room annotations, so it maps no stored table.
 */
data class Status(
        val vehicleno: String,
        val name: String?,
        val srtype: String?,
        val advisor: String?,
        val status: String?,
        val aplus: String?,
        val CustomerWaiting: String?,
        val jc:String?,
        val workshop: String?,
        val wheel: String?,
        val wash: String?,
        val fi: String?,
        val pdt: String?,
        val phone:String?,
        val model:String?,
        val kms:String?
)
