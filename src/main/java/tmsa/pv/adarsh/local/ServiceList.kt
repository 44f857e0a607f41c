/*
 * Room entity for the ServiceList table, with one immutable row per slNo key.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column service_type holds display, and other columns take their property names.
 */
@Entity(tableName = "ServiceList")
data class ServiceList (
        @PrimaryKey
        val slNo: Int?,
        val type: String?,
        @ColumnInfo(name = "service_type")
        val display: String?,
        val subType:String?,
        val language:String?,
        val orderId:String?,
        val rowID:String?,
        val lastUpdated:String?,
        val activeFlag:String?)
