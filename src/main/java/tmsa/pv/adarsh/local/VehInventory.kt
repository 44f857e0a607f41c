/*
 * Holds one vehicle's inventory checklist as an immutable record, with an integer SlNo and a text
 * value per accessory, tyre and remarks entry. Being a data class, it compares, hashes, copies and
 * destructures by all constructor properties.
 */
package tmsa.pv.adarsh.local

/**
 * Every property except SlNo is a nullable String, so callers must handle null for any checklist
 * item.
 */
data class VehInventory(
    val SlNo: Int,
    val SRNO : String?,
    val VTABSSRNo : String?,
    val FUEL : String?,
    val SERVICEBOOK : String?,
    val TOOLKIT : String?,
    val SPAREWHEEL : String?,
    val JACK : String?,
    val JACKHANDLE : String?,
    val PERFUME : String?,
    val CLOCK : String?,
    val MUSICSYSTEM : String?,
    val CIGARLIGHTER : String?,
    val REMOTE : String?,
    val BODYCOVER : String?,
    val REMARKSYN : String?,
    val IDOL : String?,
    val WHEELCAP : String?,
    val MUDFLAPS : String?,
    val MATS : String?,
    val DICKYMAT : String?,
    val BATEERY : String?,
    val RRSPEAKER : String?,
    val FRSPEAKER : String?,
    val TWEETERS : String?,
    val FLHTYRE : String?,
    val FRHTYRE : String?,
    val RLHTYRE : String?,
    val RRHTYRE : String?,
    val SPARETYRE : String?,
    val REMARKS : String?,
    val SafetyTriangle : String?,
    val WiperBlade : String?,
    val infotainment_guide : String?,
)
