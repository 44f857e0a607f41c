/*
 * Gson type token carrying the generic List<InsuranceCompany> type for deserializing JSON arrays.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.InsuranceCompany

class InsuranceCompanyListToken : TypeToken<List<InsuranceCompany>>()
