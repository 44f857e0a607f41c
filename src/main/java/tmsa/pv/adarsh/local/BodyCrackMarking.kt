/*
 * Keeps the crack, dent, peeling and scratch markings for one vtab_ssrid in table
 * bodyCrackMarking.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The key is supplied, never generated, so each VTABSSRNo has at most one row.
 */
@Entity(tableName = "bodyCrackMarking")
data class BodyCrackMarking(

    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "vtab_ssrid") var VTABSSRNo: String,
    @ColumnInfo(name = "carCrack")
    val carCrack: String?,
    @ColumnInfo(name = "carDent")
    val carDent: String?,
    @ColumnInfo(name = "carPeeling")
    val carPeeling: String?,
    @ColumnInfo(name = "carScratch")
    val carScratch: String?
): Serializable
