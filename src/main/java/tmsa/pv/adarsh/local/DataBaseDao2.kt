/*
 * Reads and writes sync records and the user, security and token rows through Room. userData,
 * userSecurityData and userToken each have a REPLACE insert, a delete-all query, a Flow reader and
 * a blocking reader. The single-object readers return only the first row, so any further rows in
 * those tables are never read.
 */
package tmsa.pv.adarsh.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DataBaseDao2 {
    /**
     * REPLACE overwrites a SyncData row that has the same primary key; updateSyncData only changes
     * a row that already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSyncData(data: SyncData)

    @Update
    fun updateSyncData(data: SyncData)

    @Query("DELETE FROM syncData")
    fun deleteSyncData()

    @Query("select * from syncData")
    fun getSyncData (): Flow<List<SyncData>>

    /**
     * This is the blocking counterpart of getSyncData and reads the table once.
     */
    @Query("select * from syncData")
    fun getSyncList (): List<SyncData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserData(data:UserData)

    @Query("DELETE FROM userData")
    fun deleteUserData()

    @Query("select * from userData")
    fun getUserData(): Flow<UserData>

    @Query("select * from userData")
    fun getUserData2(): UserData

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserSecurityData(data: UserSecurityData)

    @Query("DELETE FROM userSecurityData")
    fun deleteSecurityUserData()

    @Query("select * from userSecurityData")
    fun getUserSecurityData(): Flow<UserSecurityData>

    @Query("select * from userSecurityData")
    fun getSecurityUserData (): UserSecurityData

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserToken(data: UserToken)

    @Query("DELETE FROM userToken")
    fun deleteUserToken()

    @Query("select * from userToken")
    fun getUserToken(): Flow<UserToken>

    @Query("select * from userToken")
    fun getUserToken2 (): UserToken

    /**
     * Emits only the access_token column of the first row and again whenever userToken changes.
     */
    @Query("select access_token from userToken")
    fun getToken(): Flow<String>

}
