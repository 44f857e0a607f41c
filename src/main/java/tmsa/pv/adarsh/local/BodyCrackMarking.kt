package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Keyed by VTABSSRNo, so each one holds a single crack, dent, peeling and scratch record.
 */
@Entity(tableName = "body_crack_marking")
data class BodyCrackMarking(

    @PrimaryKey(autoGenerate = false) var VTABSSRNo: String,
    @ColumnInfo(name = "carCrack")
    val carCrack: String?,
    @ColumnInfo(name = "carDent")
    val carDent: String?,
    @ColumnInfo(name = "carPeeling")
    val carPeeling: String?,
    @ColumnInfo(name = "carScratch")
    val carScratch: String?
): Serializable
