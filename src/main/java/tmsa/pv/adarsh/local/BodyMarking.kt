/*
 * Keeps front, left, right and back markings for one vtab_ssrid in table bodyMarking.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The supplied key allows one row per VTABSSRNo; each marking is a nullable String.
 */
@Entity(tableName = "bodyMarking")
data class BodyMarking(

    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "vtab_ssrid") var VTABSSRNo: String,
    @ColumnInfo(name = "carFront")
    val carFront: String?,
    @ColumnInfo(name = "carLeft")
    val carLeft: String?,
    @ColumnInfo(name = "carRight")
    val carRight: String?,
    @ColumnInfo(name = "carBack")
    val carBack: String?
): Serializable
