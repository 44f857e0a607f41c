package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.BillingType

/**
 * TypeToken for a list of [BillingType].
 **/
class BillingTypeListToken : TypeToken<List<BillingType>>()
