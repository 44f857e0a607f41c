package tmsa.pv.adarsh.local

/**
 * This is not a data class, so equals compares identity, and every field may be reassigned.
 */
class SyncData( var table_name: String,  var dateTime: Long,   var name:String)
