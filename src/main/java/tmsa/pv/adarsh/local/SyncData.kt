/*
 * Room entity SyncData pairs a table_name with a Long date_time, one row per primary key name.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All three properties are var, so they can be reassigned after construction.
 */
@Entity(tableName = "SyncData")
class SyncData( var table_name: String,  @ColumnInfo(name = "date_time") var dateTime: Long,   @PrimaryKey var name:String)
