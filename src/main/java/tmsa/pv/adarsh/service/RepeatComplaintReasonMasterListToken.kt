/*
 * Captures List<RepeatMaster> at runtime so Gson builds correctly typed list elements.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.RepeatMaster

class RepeatComplaintReasonMasterListToken  : TypeToken<List<RepeatMaster>>()
