package tmsa.pv.adarsh.service

/**
 * Insurance company master callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertInsuranceCompanyMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
