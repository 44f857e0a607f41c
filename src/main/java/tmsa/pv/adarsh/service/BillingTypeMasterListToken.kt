/*
 * Captures the List<BillingTypeNew> type so Gson can deserialize this generic list.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.BillingTypeNew

class BillingTypeMasterListToken : TypeToken<List<BillingTypeNew>>()
