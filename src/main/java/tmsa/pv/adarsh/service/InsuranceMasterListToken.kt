package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.InsuranceCompany

/**
 * TypeToken for a list of [InsuranceCompany].
 **/
class InsuranceMasterListToken : TypeToken<List<InsuranceCompany>>()
