/*
 * Second Room database, stored as adarsh_cv.db, holding user, token, security and sync records at
 * schema version 3. getInstance builds one instance lazily for the process. When Room opens an
 * older file, it applies the two migrations in sequence, so a version 1 file goes through 1 to 2
 * and then 2 to 3.
 */
package tmsa.pv.adarsh.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [UserData::class, UserToken::class, UserSecurityData::class, SyncData::class],
    version = 3, exportSchema = false
)
abstract class AppDataBase2 : RoomDatabase() {
    abstract fun dataBaseDao2(): DataBaseDao2
    companion object {
        @Volatile
        private var instance: AppDataBase2? = null

        /**
         * Adds the UserSecurityData table. IF NOT EXISTS lets it run when the table is already
         * there. Its columns must match the UserSecurityData entity, or Room's schema check fails
         * after the upgrade.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `UserSecurityData`  (`id` INTEGER," +
                        "`username` TEXT, " +
                        "`first_name` TEXT, " +
                        "`last_name` TEXT, " +
                        "`email_id` TEXT, " +
                        "`contact_number` TEXT, " +
                        "`division_id` TEXT, " +
                        "`organization_id` TEXT, " +
                        "`organization_name` TEXT, " +
                        "`created_by` TEXT, " +
                        "`updated_by` TEXT, " +
                        "`created_date` TEXT, " +
                        "`updated_date` TEXT, " +
                        "`id_card_number` TEXT, " +
                        "`remarks` TEXT, " +
                        "`app_name` TEXT, PRIMARY KEY(`id`))")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // The insert gives no column list, so the three values must follow SyncData's
                // column order and count. The name it records is the table that AppDatabase's
                // 18-to-19 step creates.
                database.execSQL("INSERT INTO SyncData VALUES" +
                        " ('tbl_faultCodes', 0, 'FaultCodesMaster')")

            }
        }

        fun getInstance(context: Context): AppDataBase2 {
            if (instance == null) {
                synchronized(this) {
                    // re-check under the lock so only one database is built
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Room needs an unbroken chain of registered migrations from the file's version up to 3.
         */
        private fun buildDatabase(context: Context): AppDataBase2 {
            return Room.databaseBuilder(
                context,
                AppDataBase2::class.java, "adarsh_cv.db"
            ).addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build()
        }
    }
}
