package tmsa.pv.adarsh.service

/**
 * Does nothing; the insert result, true, false or null, is discarded.
 */
object InsertRevisitCallback : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {

    }
}
