package tmsa.pv.adarsh.local

/**
 * name is mutable and part of data-class equality. Prices are Strings, so they need parsing before
 * use as numbers.
 */
data class PriceListItem(
    val slNo:Int?,
    val rowId:String?,
    var name:String?,
    val premiumPriUnit :String?,
    val standardPriunit :String?,
    val contractPriUnit :String?,
    val priListid :String?,
    val productId :String?,
    val productName :String?,
    val rlName :String?,
    val cityClassification:String?
)
