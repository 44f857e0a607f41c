package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.InsuranceCompany

/**
 * TypeToken for a list of [InsuranceCompany].
 * Subclass keeps the InsuranceCompany list type for Gson despite type erasure.
 **/
class InsuranceMasterListToken : TypeToken<List<InsuranceCompany>>()
