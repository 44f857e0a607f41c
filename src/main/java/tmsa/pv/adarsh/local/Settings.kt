/*
 * Carries one immutable set of configuration values; every field except the Int SlNo is a nullable
 * String, so each read must handle null.
 */
package tmsa.pv.adarsh.local

/**
 * Has no Room annotations, so it is not a stored table of its own.
 */
data class Settings(
        val SlNo: Int,

        val DIVID: String?,

        val ORGID: String?,

        val DEALERID: String?,

        val POSITIONID: String?,

        val PARTPRICEID: String?,

        val PRINTSERVERID: String?,

        val VTABSINTEGRATED: String?,

        val VTABSSERVERID: String?,

        val UPDATEDDATETIME: String?,

        val UPDATEDuser: String?,

        val dealeremailid: String?,

        val Printserverintegrated: String?,

        val Dealerpassword: String?,

        val mailsubj: String?,

        val mailbody: String?,

        val dealeradd:String?,
        val dealername: String?


)
