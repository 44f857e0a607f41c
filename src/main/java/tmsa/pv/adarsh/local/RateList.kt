package tmsa.pv.adarsh.local

/**
 * Only rowId is required. The effective dates stay Strings, so comparing them as Strings is not
 * chronological comparison.
 */
data class RateList (
    val rowId:String,
    val rateList:String?,
    val description:String?,
    val effectiveFrom:String?,
    val effectiveTo:String?,
    val LastUpdatedDate:String?
)
