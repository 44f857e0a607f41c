/*
 * A Room row in the ComplaintMaster table, keyed by slNo, with the code and description stored
 * under the columns "code" and "name". It parcels slNo first as a presence flag plus value, then
 * eight strings, and createFromParcel reads them back in the same order. ppl is declared in the
 * class body, so it is left out of equality and the parcel.
 */
package tmsa.pv.adarsh.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ComplaintMaster")
data class ComplaintMaster(
    @PrimaryKey
    val slNo: Int?,
    val id: String?,
    @ColumnInfo(name = "code")
    val complaintCode: String,
    @ColumnInfo(name = "name")
    val description: String?,
    val complaintType: String?,
    val status: String?,
    val bu: String?,
    val aggregate: String?,
    val last_updated_date: String?
):Parcelable{
    /**
     * The product line of the code; DataBaseDao groups and filters codes by it. Not parcelled.
     */
    var ppl: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the value if there is one
        if (slNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // slNo is a val, so the null check smart-casts it directly without a local copy.
            parcel.writeInt(slNo)
        }
        parcel.writeString(id)
        parcel.writeString(complaintCode)
        parcel.writeString(description)
        parcel.writeString(complaintType)
        parcel.writeString(status)
        parcel.writeString(bu)
        parcel.writeString(aggregate)
        parcel.writeString(last_updated_date)
    }

    companion object CREATOR : Parcelable.Creator<ComplaintMaster> {
        /**
         * The third value is forced non-null with !! because complaintCode is non-nullable. A null
         * string at that position throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ComplaintMaster {
            return ComplaintMaster(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ComplaintMaster?> {
            return arrayOfNulls(size)
        }
    }
}
