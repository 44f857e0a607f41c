package tmsa.pv.adarsh.service

/**
 * Insurance company master callback.
 **/
object InsertInsuranceCompanyMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
