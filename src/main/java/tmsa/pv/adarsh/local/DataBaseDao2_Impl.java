/*
 * Keeps four local tables, UserData, UserSecurityData, UserToken and SyncData, on top of the
 * RoomDatabase passed to the constructor. The constructor builds one REPLACE insert adapter per
 * table, a name-keyed update adapter for SyncData and one whole-table DELETE statement per table,
 * and every field is set there once. Each write method runs one of these in its own transaction,
 * which commits only when the statement returns without throwing. Reads come in two forms. The
 * Flow methods rerun their SELECT each time Room reports the watched table changed, and the
 * blocking methods query once and then release their statement. The single-object reads map only
 * the first cursor row and give null for an empty table, while the SyncData reads return every
 * row.
 */
package tmsa.pv.adarsh.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements DataBaseDao2 by mapping every column to and from entity fields by hand, position by
 * position on writes and by column name on reads. All fields are final and assigned in the
 * constructor, so no state changes after construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBaseDao2_Impl implements DataBaseDao2 {
  // Database that every adapter, shared statement and query is tied to. It supplies the
  // transactions used by the writes and the table invalidation signals that make the Flow reads
  // emit again.
  private final RoomDatabase __db;

  // Inserts a UserData row by binding its 30 fields in the order of the column list in
  // createQuery. Reordering either side without the other silently writes values into the wrong
  // columns.
  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  // Inserts a UserSecurityData row with 16 bound values. Its id is the only one bound as a number,
  // and it may be null.
  private final EntityInsertionAdapter<UserSecurityData> __insertionAdapterOfUserSecurityData;

  // Inserts a UserToken row. Its uid passes through nullif in the SQL before being stored.
  private final EntityInsertionAdapter<UserToken> __insertionAdapterOfUserToken;

  // Inserts a SyncData row with three values, two text and one date_time stored as a 64-bit
  // integer.
  private final EntityInsertionAdapter<SyncData> __insertionAdapterOfSyncData;

  // Updates the SyncData row whose name equals the entity's name, rewriting all three columns.
  private final EntityDeletionOrUpdateAdapter<SyncData> __updateAdapterOfSyncData;

  // Clears UserData. A SharedSQLiteStatement compiles its SQL once and is lent out through acquire
  // and release, so repeated deletes reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;

  // Clears UserSecurityData using the same acquire and release pattern as the other delete
  // statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSecurityUserData;

  // Clears UserToken. After it runs, getToken and getUserToken emit null.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserToken;

  // Clears SyncData. After it runs, getSyncData emits an empty list.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncData;

  // Only stores the database and builds the adapters and statements. No SQL runs here, because
  // each adapter compiles its query the first time it is used.
  public DataBaseDao2_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-row binding. EntityInsertionAdapter
    // handles compiling, executing and reusing the statement.
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing row on a unique or
        // primary-key constraint deletes the old row and then inserts the new one, instead of
        // failing. Thirty placeholders match the thirty listed columns.
        return "INSERT OR REPLACE INTO `UserData` (`email_id`,`position_name`,`position_id`,`organization_id`,`organization_name`,`dealer_code`,`emp_row_id`,`lob`,`primary_postnid`,`primary_emp`,`postn_type_cd`,`dsm_name`,`lob_row_id_s`,`lob_x_bu_unit_s`,`lob_x_service_tax_flg_s`,`_version_`,`lob_name_s`,`user_login_s`,`postn_pr_emp_cell_ph_num_s`,`region`,`area`,`user_state`,`division_id`,`division_name`,`x_division_city`,`user_email`,`sa_app_version`,`sa_playstore_url`,`user_division_list`,`source_inventory_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is positional and 1-based. Every nullable text field takes an explicit null branch
      // because SQLite bindString does not accept a null value, so a missing field is stored as
      // SQL NULL rather than causing an error.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        if (value.getEmail_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail_id());
        }
        if (value.getPosition_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition_name());
        }
        if (value.getPosition_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosition_id());
        }
        if (value.getOrganization_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrganization_id());
        }
        if (value.getOrganization_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrganization_name());
        }
        if (value.getDealer_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDealer_code());
        }
        if (value.getEmp_row_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmp_row_id());
        }
        if (value.getLob() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLob());
        }
        if (value.getPrimary_postnid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimary_postnid());
        }
        if (value.getPrimary_emp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimary_emp());
        }
        if (value.getPostn_type_cd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostn_type_cd());
        }
        if (value.getDsm_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDsm_name());
        }
        if (value.getLob_row_id_s() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLob_row_id_s());
        }
        if (value.getLob_x_bu_unit_s() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLob_x_bu_unit_s());
        }
        if (value.getLob_x_service_tax_flg_s() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLob_x_service_tax_flg_s());
        }
        if (value.get_version_() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.get_version_());
        }
        if (value.getLob_name_s() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLob_name_s());
        }
        if (value.getUser_login_s() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUser_login_s());
        }
        if (value.getPostn_pr_emp_cell_ph_num_s() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPostn_pr_emp_cell_ph_num_s());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRegion());
        }
        if (value.getArea() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getArea());
        }
        if (value.getUser_state() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUser_state());
        }
        if (value.getDivision_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDivision_id());
        }
        if (value.getDivision_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDivision_name());
        }
        if (value.getX_division_city() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getX_division_city());
        }
        if (value.getUser_email() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUser_email());
        }
        // sa_app_version has no null branch and is bound as a number. The read path brings it back
        // through getInt into an int, so it round-trips only within the int range.
        stmt.bindLong(27, value.getSa_app_version());
        if (value.getSa_playstore_url() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSa_playstore_url());
        }
        if (value.getUser_division_list() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUser_division_list());
        }
        if (value.getSource_inventory_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSource_inventory_id());
        }
      }
    };
    // Same shape as the UserData adapter, for the 16 UserSecurityData columns. The list order in
    // createQuery again has to match the bind indices one for one.
    this.__insertionAdapterOfUserSecurityData = new EntityInsertionAdapter<UserSecurityData>(__db) {
      @Override
      public String createQuery() {
        // REPLACE semantics again apply. A clash on a unique or primary-key column swaps the
        // stored row for the new one.
        return "INSERT OR REPLACE INTO `UserSecurityData` (`id`,`username`,`first_name`,`last_name`,`email_id`,`contact_number`,`division_id`,`organization_id`,`organization_name`,`created_by`,`updated_by`,`created_date`,`updated_date`,`id_card_number`,`remarks`,`app_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSecurityData value) {
        // id is a nullable Integer. Null binds SQL NULL, and any other value is widened to long
        // for bindLong. For example, id 12 is bound as 12L.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getEmail_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail_id());
        }
        if (value.getContact_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContact_number());
        }
        if (value.getDivision_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDivision_id());
        }
        if (value.getOrganization_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrganization_id());
        }
        if (value.getOrganization_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrganization_name());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreated_by());
        }
        if (value.getUpdated_by() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdated_by());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_date());
        }
        if (value.getUpdated_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_date());
        }
        if (value.getId_card_number() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId_card_number());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemarks());
        }
        if (value.getApp_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApp_name());
        }
      }
    };
    // Adapter for UserToken. Unlike the other tables, its first value goes through an SQL function
    // before it is stored.
    this.__insertionAdapterOfUserToken = new EntityInsertionAdapter<UserToken>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) gives NULL when the bound uid is 0 and the uid itself otherwise. For
        // example, uid 7 is stored as 7 and uid 0 is stored as NULL. What the table then does with
        // NULL depends on its column definition.
        return "INSERT OR REPLACE INTO `UserToken` (`uid`,`access_token`,`expires_in`,`token_type`,`scope`,`refresh_token`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserToken value) {
        // uid is bound as given, with no Java-side check for 0. The nullif in the SQL does the
        // 0-to-NULL conversion.
        stmt.bindLong(1, value.getUid());
        if (value.getAccess_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccess_token());
        }
        // expires_in is bound as a plain number with no null branch. It is read back with getInt,
        // which keeps it within int range.
        stmt.bindLong(3, value.getExpires_in());
        if (value.getToken_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken_type());
        }
        if (value.getScope() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScope());
        }
        if (value.getRefresh_token() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefresh_token());
        }
      }
    };
    // Adapter for SyncData. Its three values are bound in the same order as the column list:
    // table_name, date_time, name.
    this.__insertionAdapterOfSyncData = new EntityInsertionAdapter<SyncData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SyncData` (`table_name`,`date_time`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncData value) {
        if (value.getTable_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTable_name());
        }
        // date_time goes in with bindLong and comes out with getLong, so the full 64-bit value
        // survives a round trip.
        stmt.bindLong(2, value.getDateTime());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // EntityDeletionOrUpdateAdapter binds one entity per call and runs the UPDATE. Its handle
    // method returns how many rows changed.
    this.__updateAdapterOfSyncData = new EntityDeletionOrUpdateAdapter<SyncData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw and undo this statement's changes.
        // The WHERE clause matches rows by name, so name acts as the key for updates.
        return "UPDATE OR ABORT `SyncData` SET `table_name` = ?,`date_time` = ?,`name` = ? WHERE `name` = ?";
      }

      // Four parameters: the three SET values first, then the WHERE key. Parameters 3 and 4 both
      // come from getName.
      @Override
      public void bind(SupportSQLiteStatement stmt, SyncData value) {
        if (value.getTable_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTable_name());
        }
        stmt.bindLong(2, value.getDateTime());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Parameter 4 is the same name as parameter 3, so an update never renames a row. It
        // rewrites table_name and date_time on the row already called by that name. For example,
        // name "a" with date_time 42 sets 42 on the row named "a". If no row has that name, zero
        // rows change and no error is raised. A null name matches nothing, because name = NULL is
        // never true in SQL.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // The delete statements have no WHERE clause, so each one empties its whole table.
    this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSecurityUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserSecurityData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserToken";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SyncData";
        return _query;
      }
    };
  }

  // Runs the REPLACE insert inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped, so endTransaction in finally rolls back and the exception
  // reaches the caller.
  @Override
  public void insertUserData(final UserData data) {
    // Blocking write. Room rejects it if the calling thread is already inside a coroutine-based
    // Room transaction, where a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserData.insert(data);
      // Marks the transaction for commit. Without this call, endTransaction rolls back even when
      // the insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, including on failure, so the database is never left holding
      // an open transaction.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertUserData. A clashing row is replaced, so inserting the same
  // key twice leaves one row holding the second object's values.
  @Override
  public void insertUserSecurityData(final UserSecurityData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSecurityData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the token in its own transaction. Every Flow that watches UserToken, including
  // getToken and getUserToken, emits again after the commit.
  @Override
  public void insertUserToken(final UserToken data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserToken.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // REPLACE insert of one SyncData row in a transaction. It makes getSyncData emit the refreshed
  // list.
  @Override
  public void insertSyncData(final SyncData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by name in a transaction. The row count that handle returns is not passed on, so a
  // caller cannot see whether any row matched.
  @Override
  public void updateSyncData(final SyncData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An abort from a constraint violation throws here. setTransactionSuccessful is then skipped
      // and the transaction rolls back.
      __updateAdapterOfSyncData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties UserData. The statement is acquired before the transaction and released only after
  // endTransaction, so it stays held through the whole write.
  @Override
  public void deleteUserData() {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled DELETE, and it has to be paired with release in
    // finally. Otherwise the compiled statement is never handed back for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is discarded. Running it on an empty table
      // deletes nothing and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, once the statement has finished and the transaction is
      // closed.
      __preparedStmtOfDeleteUserData.release(_stmt);
    }
  }

  // Same acquire, transaction and release sequence as deleteUserData, applied to UserSecurityData.
  @Override
  public void deleteSecurityUserData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSecurityUserData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSecurityUserData.release(_stmt);
    }
  }

  // Empties UserToken with the shared statement. It is the only write that turns the getToken
  // stream's value to null.
  @Override
  public void deleteUserToken() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserToken.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserToken.release(_stmt);
    }
  }

  // Empties SyncData. It does not touch the other three tables.
  @Override
  public void deleteSyncData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncData.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when collected and runs it again each time Room marks
  // UserData as changed. Each emission is the first row mapped to UserData, or null when the table
  // is empty.
  @Override
  public Flow<UserData> getUserData() {
    final String _sql = "SELECT * FROM UserData";
    // Zero bind arguments. The same RoomSQLiteQuery object is reused by every rerun of the Flow,
    // so it is released only in finalize below and not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The table array is what Room watches
    // for invalidation, so changes to other tables do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserData"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        // The two trailing arguments, false and null, mean the cursor is not copied into memory
        // first and no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter. If a listed column is missing from the table, this throws before any row is
          // read.
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "position_name");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfDealerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dealer_code");
          final int _cursorIndexOfEmpRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_row_id");
          final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
          final int _cursorIndexOfPrimaryPostnid = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_postnid");
          final int _cursorIndexOfPrimaryEmp = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_emp");
          final int _cursorIndexOfPostnTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "postn_type_cd");
          final int _cursorIndexOfDsmName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsm_name");
          final int _cursorIndexOfLobRowIdS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_row_id_s");
          final int _cursorIndexOfLobXBuUnitS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_x_bu_unit_s");
          final int _cursorIndexOfLobXServiceTaxFlgS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_x_service_tax_flg_s");
          final int _cursorIndexOf_version_ = CursorUtil.getColumnIndexOrThrow(_cursor, "_version_");
          final int _cursorIndexOfLobNameS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_name_s");
          final int _cursorIndexOfUserLoginS = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_s");
          final int _cursorIndexOfPostnPrEmpCellPhNumS = CursorUtil.getColumnIndexOrThrow(_cursor, "postn_pr_emp_cell_ph_num_s");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
          final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
          final int _cursorIndexOfXDivisionCity = CursorUtil.getColumnIndexOrThrow(_cursor, "x_division_city");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfSaAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_app_version");
          final int _cursorIndexOfSaPlaystoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_playstore_url");
          final int _cursorIndexOfUserDivisionList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_division_list");
          final int _cursorIndexOfSourceInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_inventory_id");
          final UserData _result;
          // Only the first row is mapped. An empty table yields null, and any further rows are
          // ignored. Without ORDER BY, SQLite does not promise which row comes first.
          if(_cursor.moveToFirst()) {
            final String _tmpEmail_id;
            // Checks isNull before getString so that SQL NULL becomes Java null. Every text column
            // follows this same pattern.
            if (_cursor.isNull(_cursorIndexOfEmailId)) {
              _tmpEmail_id = null;
            } else {
              _tmpEmail_id = _cursor.getString(_cursorIndexOfEmailId);
            }
            final String _tmpPosition_name;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPosition_name = null;
            } else {
              _tmpPosition_name = _cursor.getString(_cursorIndexOfPositionName);
            }
            final String _tmpPosition_id;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPosition_id = null;
            } else {
              _tmpPosition_id = _cursor.getString(_cursorIndexOfPositionId);
            }
            final String _tmpOrganization_id;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganization_id = null;
            } else {
              _tmpOrganization_id = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpOrganization_name;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganization_name = null;
            } else {
              _tmpOrganization_name = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpDealer_code;
            if (_cursor.isNull(_cursorIndexOfDealerCode)) {
              _tmpDealer_code = null;
            } else {
              _tmpDealer_code = _cursor.getString(_cursorIndexOfDealerCode);
            }
            final String _tmpEmp_row_id;
            if (_cursor.isNull(_cursorIndexOfEmpRowId)) {
              _tmpEmp_row_id = null;
            } else {
              _tmpEmp_row_id = _cursor.getString(_cursorIndexOfEmpRowId);
            }
            final String _tmpLob;
            if (_cursor.isNull(_cursorIndexOfLob)) {
              _tmpLob = null;
            } else {
              _tmpLob = _cursor.getString(_cursorIndexOfLob);
            }
            final String _tmpPrimary_postnid;
            if (_cursor.isNull(_cursorIndexOfPrimaryPostnid)) {
              _tmpPrimary_postnid = null;
            } else {
              _tmpPrimary_postnid = _cursor.getString(_cursorIndexOfPrimaryPostnid);
            }
            final String _tmpPrimary_emp;
            if (_cursor.isNull(_cursorIndexOfPrimaryEmp)) {
              _tmpPrimary_emp = null;
            } else {
              _tmpPrimary_emp = _cursor.getString(_cursorIndexOfPrimaryEmp);
            }
            final String _tmpPostn_type_cd;
            if (_cursor.isNull(_cursorIndexOfPostnTypeCd)) {
              _tmpPostn_type_cd = null;
            } else {
              _tmpPostn_type_cd = _cursor.getString(_cursorIndexOfPostnTypeCd);
            }
            final String _tmpDsm_name;
            if (_cursor.isNull(_cursorIndexOfDsmName)) {
              _tmpDsm_name = null;
            } else {
              _tmpDsm_name = _cursor.getString(_cursorIndexOfDsmName);
            }
            final String _tmpLob_row_id_s;
            if (_cursor.isNull(_cursorIndexOfLobRowIdS)) {
              _tmpLob_row_id_s = null;
            } else {
              _tmpLob_row_id_s = _cursor.getString(_cursorIndexOfLobRowIdS);
            }
            final String _tmpLob_x_bu_unit_s;
            if (_cursor.isNull(_cursorIndexOfLobXBuUnitS)) {
              _tmpLob_x_bu_unit_s = null;
            } else {
              _tmpLob_x_bu_unit_s = _cursor.getString(_cursorIndexOfLobXBuUnitS);
            }
            final String _tmpLob_x_service_tax_flg_s;
            if (_cursor.isNull(_cursorIndexOfLobXServiceTaxFlgS)) {
              _tmpLob_x_service_tax_flg_s = null;
            } else {
              _tmpLob_x_service_tax_flg_s = _cursor.getString(_cursorIndexOfLobXServiceTaxFlgS);
            }
            final String _tmp_version_;
            if (_cursor.isNull(_cursorIndexOf_version_)) {
              _tmp_version_ = null;
            } else {
              _tmp_version_ = _cursor.getString(_cursorIndexOf_version_);
            }
            final String _tmpLob_name_s;
            if (_cursor.isNull(_cursorIndexOfLobNameS)) {
              _tmpLob_name_s = null;
            } else {
              _tmpLob_name_s = _cursor.getString(_cursorIndexOfLobNameS);
            }
            final String _tmpUser_login_s;
            if (_cursor.isNull(_cursorIndexOfUserLoginS)) {
              _tmpUser_login_s = null;
            } else {
              _tmpUser_login_s = _cursor.getString(_cursorIndexOfUserLoginS);
            }
            final String _tmpPostn_pr_emp_cell_ph_num_s;
            if (_cursor.isNull(_cursorIndexOfPostnPrEmpCellPhNumS)) {
              _tmpPostn_pr_emp_cell_ph_num_s = null;
            } else {
              _tmpPostn_pr_emp_cell_ph_num_s = _cursor.getString(_cursorIndexOfPostnPrEmpCellPhNumS);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpUser_state;
            if (_cursor.isNull(_cursorIndexOfUserState)) {
              _tmpUser_state = null;
            } else {
              _tmpUser_state = _cursor.getString(_cursorIndexOfUserState);
            }
            final String _tmpDivision_id;
            if (_cursor.isNull(_cursorIndexOfDivisionId)) {
              _tmpDivision_id = null;
            } else {
              _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
            }
            final String _tmpDivision_name;
            if (_cursor.isNull(_cursorIndexOfDivisionName)) {
              _tmpDivision_name = null;
            } else {
              _tmpDivision_name = _cursor.getString(_cursorIndexOfDivisionName);
            }
            final String _tmpX_division_city;
            if (_cursor.isNull(_cursorIndexOfXDivisionCity)) {
              _tmpX_division_city = null;
            } else {
              _tmpX_division_city = _cursor.getString(_cursorIndexOfXDivisionCity);
            }
            final String _tmpUser_email;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUser_email = null;
            } else {
              _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final int _tmpSa_app_version;
            // sa_app_version is read with getInt and has no isNull branch, matching the int the
            // UserData constructor takes at this position.
            _tmpSa_app_version = _cursor.getInt(_cursorIndexOfSaAppVersion);
            final String _tmpSa_playstore_url;
            if (_cursor.isNull(_cursorIndexOfSaPlaystoreUrl)) {
              _tmpSa_playstore_url = null;
            } else {
              _tmpSa_playstore_url = _cursor.getString(_cursorIndexOfSaPlaystoreUrl);
            }
            final String _tmpUser_division_list;
            if (_cursor.isNull(_cursorIndexOfUserDivisionList)) {
              _tmpUser_division_list = null;
            } else {
              _tmpUser_division_list = _cursor.getString(_cursorIndexOfUserDivisionList);
            }
            final String _tmpSource_inventory_id;
            if (_cursor.isNull(_cursorIndexOfSourceInventoryId)) {
              _tmpSource_inventory_id = null;
            } else {
              _tmpSource_inventory_id = _cursor.getString(_cursorIndexOfSourceInventoryId);
            }
            // Arguments follow UserData's constructor order, which is also the order of the insert
            // column list. Swapping two String arguments would compile without error but put
            // values in the wrong fields.
            _result = new UserData(_tmpEmail_id,_tmpPosition_name,_tmpPosition_id,_tmpOrganization_id,_tmpOrganization_name,_tmpDealer_code,_tmpEmp_row_id,_tmpLob,_tmpPrimary_postnid,_tmpPrimary_emp,_tmpPostn_type_cd,_tmpDsm_name,_tmpLob_row_id_s,_tmpLob_x_bu_unit_s,_tmpLob_x_service_tax_flg_s,_tmp_version_,_tmpLob_name_s,_tmpUser_login_s,_tmpPostn_pr_emp_cell_ph_num_s,_tmpRegion,_tmpArea,_tmpUser_state,_tmpDivision_id,_tmpDivision_name,_tmpX_division_city,_tmpUser_email,_tmpSa_app_version,_tmpSa_playstore_url,_tmpUser_division_list,_tmpSource_inventory_id);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor on every path. Exceptions from the mapping still propagate into the
          // Flow.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected and returns the shared query object to Room's
      // pool. Because every emission reuses the statement, it cannot be released after a single
      // run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-time read of the first UserData row, or null when the table is empty. Room
  // rejects it on the main thread unless the database was built to allow main-thread queries.
  @Override
  public UserData getUserData2() {
    final String _sql = "SELECT * FROM UserData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read if it is called from inside a coroutine-based Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The mapping below repeats the Flow version's column lookups and null handling one for one. A
    // schema change therefore has to be made in both.
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "position_name");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfDealerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dealer_code");
      final int _cursorIndexOfEmpRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_row_id");
      final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
      final int _cursorIndexOfPrimaryPostnid = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_postnid");
      final int _cursorIndexOfPrimaryEmp = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_emp");
      final int _cursorIndexOfPostnTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "postn_type_cd");
      final int _cursorIndexOfDsmName = CursorUtil.getColumnIndexOrThrow(_cursor, "dsm_name");
      final int _cursorIndexOfLobRowIdS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_row_id_s");
      final int _cursorIndexOfLobXBuUnitS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_x_bu_unit_s");
      final int _cursorIndexOfLobXServiceTaxFlgS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_x_service_tax_flg_s");
      final int _cursorIndexOf_version_ = CursorUtil.getColumnIndexOrThrow(_cursor, "_version_");
      final int _cursorIndexOfLobNameS = CursorUtil.getColumnIndexOrThrow(_cursor, "lob_name_s");
      final int _cursorIndexOfUserLoginS = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_s");
      final int _cursorIndexOfPostnPrEmpCellPhNumS = CursorUtil.getColumnIndexOrThrow(_cursor, "postn_pr_emp_cell_ph_num_s");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
      final int _cursorIndexOfXDivisionCity = CursorUtil.getColumnIndexOrThrow(_cursor, "x_division_city");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfSaAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_app_version");
      final int _cursorIndexOfSaPlaystoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_playstore_url");
      final int _cursorIndexOfUserDivisionList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_division_list");
      final int _cursorIndexOfSourceInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_inventory_id");
      final UserData _result;
      // Maps only the first row. Zero rows gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpEmail_id;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmail_id = null;
        } else {
          _tmpEmail_id = _cursor.getString(_cursorIndexOfEmailId);
        }
        final String _tmpPosition_name;
        if (_cursor.isNull(_cursorIndexOfPositionName)) {
          _tmpPosition_name = null;
        } else {
          _tmpPosition_name = _cursor.getString(_cursorIndexOfPositionName);
        }
        final String _tmpPosition_id;
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _tmpPosition_id = null;
        } else {
          _tmpPosition_id = _cursor.getString(_cursorIndexOfPositionId);
        }
        final String _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpOrganization_name;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganization_name = null;
        } else {
          _tmpOrganization_name = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpDealer_code;
        if (_cursor.isNull(_cursorIndexOfDealerCode)) {
          _tmpDealer_code = null;
        } else {
          _tmpDealer_code = _cursor.getString(_cursorIndexOfDealerCode);
        }
        final String _tmpEmp_row_id;
        if (_cursor.isNull(_cursorIndexOfEmpRowId)) {
          _tmpEmp_row_id = null;
        } else {
          _tmpEmp_row_id = _cursor.getString(_cursorIndexOfEmpRowId);
        }
        final String _tmpLob;
        if (_cursor.isNull(_cursorIndexOfLob)) {
          _tmpLob = null;
        } else {
          _tmpLob = _cursor.getString(_cursorIndexOfLob);
        }
        final String _tmpPrimary_postnid;
        if (_cursor.isNull(_cursorIndexOfPrimaryPostnid)) {
          _tmpPrimary_postnid = null;
        } else {
          _tmpPrimary_postnid = _cursor.getString(_cursorIndexOfPrimaryPostnid);
        }
        final String _tmpPrimary_emp;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmp)) {
          _tmpPrimary_emp = null;
        } else {
          _tmpPrimary_emp = _cursor.getString(_cursorIndexOfPrimaryEmp);
        }
        final String _tmpPostn_type_cd;
        if (_cursor.isNull(_cursorIndexOfPostnTypeCd)) {
          _tmpPostn_type_cd = null;
        } else {
          _tmpPostn_type_cd = _cursor.getString(_cursorIndexOfPostnTypeCd);
        }
        final String _tmpDsm_name;
        if (_cursor.isNull(_cursorIndexOfDsmName)) {
          _tmpDsm_name = null;
        } else {
          _tmpDsm_name = _cursor.getString(_cursorIndexOfDsmName);
        }
        final String _tmpLob_row_id_s;
        if (_cursor.isNull(_cursorIndexOfLobRowIdS)) {
          _tmpLob_row_id_s = null;
        } else {
          _tmpLob_row_id_s = _cursor.getString(_cursorIndexOfLobRowIdS);
        }
        final String _tmpLob_x_bu_unit_s;
        if (_cursor.isNull(_cursorIndexOfLobXBuUnitS)) {
          _tmpLob_x_bu_unit_s = null;
        } else {
          _tmpLob_x_bu_unit_s = _cursor.getString(_cursorIndexOfLobXBuUnitS);
        }
        final String _tmpLob_x_service_tax_flg_s;
        if (_cursor.isNull(_cursorIndexOfLobXServiceTaxFlgS)) {
          _tmpLob_x_service_tax_flg_s = null;
        } else {
          _tmpLob_x_service_tax_flg_s = _cursor.getString(_cursorIndexOfLobXServiceTaxFlgS);
        }
        final String _tmp_version_;
        if (_cursor.isNull(_cursorIndexOf_version_)) {
          _tmp_version_ = null;
        } else {
          _tmp_version_ = _cursor.getString(_cursorIndexOf_version_);
        }
        final String _tmpLob_name_s;
        if (_cursor.isNull(_cursorIndexOfLobNameS)) {
          _tmpLob_name_s = null;
        } else {
          _tmpLob_name_s = _cursor.getString(_cursorIndexOfLobNameS);
        }
        final String _tmpUser_login_s;
        if (_cursor.isNull(_cursorIndexOfUserLoginS)) {
          _tmpUser_login_s = null;
        } else {
          _tmpUser_login_s = _cursor.getString(_cursorIndexOfUserLoginS);
        }
        final String _tmpPostn_pr_emp_cell_ph_num_s;
        if (_cursor.isNull(_cursorIndexOfPostnPrEmpCellPhNumS)) {
          _tmpPostn_pr_emp_cell_ph_num_s = null;
        } else {
          _tmpPostn_pr_emp_cell_ph_num_s = _cursor.getString(_cursorIndexOfPostnPrEmpCellPhNumS);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpUser_state;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUser_state = null;
        } else {
          _tmpUser_state = _cursor.getString(_cursorIndexOfUserState);
        }
        final String _tmpDivision_id;
        if (_cursor.isNull(_cursorIndexOfDivisionId)) {
          _tmpDivision_id = null;
        } else {
          _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
        }
        final String _tmpDivision_name;
        if (_cursor.isNull(_cursorIndexOfDivisionName)) {
          _tmpDivision_name = null;
        } else {
          _tmpDivision_name = _cursor.getString(_cursorIndexOfDivisionName);
        }
        final String _tmpX_division_city;
        if (_cursor.isNull(_cursorIndexOfXDivisionCity)) {
          _tmpX_division_city = null;
        } else {
          _tmpX_division_city = _cursor.getString(_cursorIndexOfXDivisionCity);
        }
        final String _tmpUser_email;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUser_email = null;
        } else {
          _tmpUser_email = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final int _tmpSa_app_version;
        // Read as a plain int with no null branch, the same as in the Flow mapping.
        _tmpSa_app_version = _cursor.getInt(_cursorIndexOfSaAppVersion);
        final String _tmpSa_playstore_url;
        if (_cursor.isNull(_cursorIndexOfSaPlaystoreUrl)) {
          _tmpSa_playstore_url = null;
        } else {
          _tmpSa_playstore_url = _cursor.getString(_cursorIndexOfSaPlaystoreUrl);
        }
        final String _tmpUser_division_list;
        if (_cursor.isNull(_cursorIndexOfUserDivisionList)) {
          _tmpUser_division_list = null;
        } else {
          _tmpUser_division_list = _cursor.getString(_cursorIndexOfUserDivisionList);
        }
        final String _tmpSource_inventory_id;
        if (_cursor.isNull(_cursorIndexOfSourceInventoryId)) {
          _tmpSource_inventory_id = null;
        } else {
          _tmpSource_inventory_id = _cursor.getString(_cursorIndexOfSourceInventoryId);
        }
        // Same constructor argument order as in getUserData.
        _result = new UserData(_tmpEmail_id,_tmpPosition_name,_tmpPosition_id,_tmpOrganization_id,_tmpOrganization_name,_tmpDealer_code,_tmpEmp_row_id,_tmpLob,_tmpPrimary_postnid,_tmpPrimary_emp,_tmpPostn_type_cd,_tmpDsm_name,_tmpLob_row_id_s,_tmpLob_x_bu_unit_s,_tmpLob_x_service_tax_flg_s,_tmp_version_,_tmpLob_name_s,_tmpUser_login_s,_tmpPostn_pr_emp_cell_ph_num_s,_tmpRegion,_tmpArea,_tmpUser_state,_tmpDivision_id,_tmpDivision_name,_tmpX_division_city,_tmpUser_email,_tmpSa_app_version,_tmpSa_playstore_url,_tmpUser_division_list,_tmpSource_inventory_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then releases the query object back to the pool. Neither may be
      // used after this block.
      _cursor.close();
      _statement.release();
    }
  }

  // Flow of the first UserToken row, emitted again whenever UserToken changes. It gives null once
  // deleteUserToken has emptied the table.
  @Override
  public Flow<UserToken> getUserToken() {
    final String _sql = "SELECT * FROM UserToken";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only UserToken is watched, so writes to the other tables do not make this stream emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserToken"}, new Callable<UserToken>() {
      @Override
      public UserToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All six columns are resolved by name before the first row is read. A missing column
          // throws right away.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final UserToken _result;
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            // uid and expires_in are read with getInt and have no null branch, matching the int
            // parameters of the UserToken constructor.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpAccess_token;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccess_token = null;
            } else {
              _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final int _tmpExpires_in;
            _tmpExpires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
            final String _tmpToken_type;
            if (_cursor.isNull(_cursorIndexOfTokenType)) {
              _tmpToken_type = null;
            } else {
              _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpRefresh_token;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefresh_token = null;
            } else {
              _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            // Constructor order is uid, access_token, expires_in, token_type, scope,
            // refresh_token, the same as the insert column list.
            _result = new UserToken(_tmpUid,_tmpAccess_token,_tmpExpires_in,_tmpToken_type,_tmpScope,_tmpRefresh_token);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the reused query object when the callable is collected, the same as the other Flow
      // reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getUserToken, with the same first-row mapping and the same null on an
  // empty table.
  @Override
  public UserToken getUserToken2() {
    final String _sql = "SELECT * FROM UserToken";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final UserToken _result;
      // Maps a single row. With several stored tokens, which one is returned depends on SQLite's
      // unordered scan.
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpAccess_token;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccess_token = null;
        } else {
          _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final int _tmpExpires_in;
        _tmpExpires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
        final String _tmpToken_type;
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _tmpToken_type = null;
        } else {
          _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
        }
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        final String _tmpRefresh_token;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefresh_token = null;
        } else {
          _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result = new UserToken(_tmpUid,_tmpAccess_token,_tmpExpires_in,_tmpToken_type,_tmpScope,_tmpRefresh_token);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor first, then the statement. Both are cleaned up even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Flow of only the access_token text from the first UserToken row. It emits again whenever
  // UserToken changes.
  @Override
  public Flow<String> getToken() {
    final String _sql = "SELECT access_token FROM UserToken";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserToken"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is used directly because the SELECT lists exactly one column.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // An empty table also gives null, so a caller sees the same value for no row and for a
            // row whose access_token is NULL.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at collection time for the same reason as the other Flow statements.
        _statement.release();
      }
    });
  }

  // Flow of every SyncData row, not just the first. It emits again on each change to SyncData.
  @Override
  public Flow<List<SyncData>> getSyncData() {
    final String _sql = "SELECT * FROM SyncData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SyncData"}, new Callable<List<SyncData>>() {
      @Override
      public List<SyncData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "table_name");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<SyncData> _result = new ArrayList<SyncData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          // With three rows, the loop adds three items.
          while(_cursor.moveToNext()) {
            final SyncData _item;
            final String _tmpTable_name;
            if (_cursor.isNull(_cursorIndexOfTableName)) {
              _tmpTable_name = null;
            } else {
              _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            }
            final long _tmpDateTime;
            // date_time is read as a long with no null branch, mirroring the bindLong on insert
            // and update.
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Constructor order is table_name, date_time, name, the same order the insert adapter
            // binds.
            _item = new SyncData(_tmpTable_name,_tmpDateTime,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list of all SyncData rows, with the same mapping as getSyncData. It returns an empty
  // list when the table is empty.
  @Override
  public List<SyncData> getSyncList() {
    final String _sql = "SELECT * FROM SyncData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects the blocking call when it is made from inside a coroutine-based Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "table_name");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<SyncData> _result = new ArrayList<SyncData>(_cursor.getCount());
      // Walks every row. Row order follows SQLite's scan because the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final SyncData _item;
        final String _tmpTable_name;
        if (_cursor.isNull(_cursorIndexOfTableName)) {
          _tmpTable_name = null;
        } else {
          _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        }
        final long _tmpDateTime;
        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new SyncData(_tmpTable_name,_tmpDateTime,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the statement, on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Flow of the first UserSecurityData row, or null when the table is empty. It reruns on each
  // change to UserSecurityData.
  @Override
  public Flow<UserSecurityData> getUserSecurityData() {
    final String _sql = "SELECT * FROM UserSecurityData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UserSecurityData"}, new Callable<UserSecurityData>() {
      @Override
      public UserSecurityData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sixteen name lookups, one per column written by the UserSecurityData insert adapter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfIdCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "id_card_number");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final UserSecurityData _result;
          if(_cursor.moveToFirst()) {
            // id is the one numeric column kept nullable. isNull turns SQL NULL into a null
            // Integer, and other values are read with getInt and boxed.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail_id;
            if (_cursor.isNull(_cursorIndexOfEmailId)) {
              _tmpEmail_id = null;
            } else {
              _tmpEmail_id = _cursor.getString(_cursorIndexOfEmailId);
            }
            final String _tmpContact_number;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContact_number = null;
            } else {
              _tmpContact_number = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final String _tmpDivision_id;
            if (_cursor.isNull(_cursorIndexOfDivisionId)) {
              _tmpDivision_id = null;
            } else {
              _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
            }
            final String _tmpOrganization_id;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganization_id = null;
            } else {
              _tmpOrganization_id = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpOrganization_name;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganization_name = null;
            } else {
              _tmpOrganization_name = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final String _tmpCreated_by;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreated_by = null;
            } else {
              _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpUpdated_by;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdated_by = null;
            } else {
              _tmpUpdated_by = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreated_date;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreated_date = null;
            } else {
              _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpUpdated_date;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdated_date = null;
            } else {
              _tmpUpdated_date = _cursor.getString(_cursorIndexOfUpdatedDate);
            }
            final String _tmpId_card_number;
            if (_cursor.isNull(_cursorIndexOfIdCardNumber)) {
              _tmpId_card_number = null;
            } else {
              _tmpId_card_number = _cursor.getString(_cursorIndexOfIdCardNumber);
            }
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpApp_name;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpApp_name = null;
            } else {
              _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
            }
            // Argument order matches the UserSecurityData insert column list, from id through
            // app_name.
            _result = new UserSecurityData(_tmpId,_tmpUsername,_tmpFirst_name,_tmpLast_name,_tmpEmail_id,_tmpContact_number,_tmpDivision_id,_tmpOrganization_id,_tmpOrganization_name,_tmpCreated_by,_tmpUpdated_by,_tmpCreated_date,_tmpUpdated_date,_tmpId_card_number,_tmpRemarks,_tmpApp_name);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, while the shared statement stays alive for later
          // emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-time read of the first UserSecurityData row, or null when the table is empty.
  @Override
  public UserSecurityData getSecurityUserData() {
    final String _sql = "SELECT * FROM UserSecurityData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfIdCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "id_card_number");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final UserSecurityData _result;
      if(_cursor.moveToFirst()) {
        // As in the Flow version, a NULL id stays null rather than being read as a number.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLast_name;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLast_name = null;
        } else {
          _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmail_id;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmail_id = null;
        } else {
          _tmpEmail_id = _cursor.getString(_cursorIndexOfEmailId);
        }
        final String _tmpContact_number;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContact_number = null;
        } else {
          _tmpContact_number = _cursor.getString(_cursorIndexOfContactNumber);
        }
        final String _tmpDivision_id;
        if (_cursor.isNull(_cursorIndexOfDivisionId)) {
          _tmpDivision_id = null;
        } else {
          _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
        }
        final String _tmpOrganization_id;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganization_id = null;
        } else {
          _tmpOrganization_id = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpOrganization_name;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganization_name = null;
        } else {
          _tmpOrganization_name = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpCreated_by;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreated_by = null;
        } else {
          _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpUpdated_by;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdated_by = null;
        } else {
          _tmpUpdated_by = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        final String _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdated_date;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdated_date = null;
        } else {
          _tmpUpdated_date = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final String _tmpId_card_number;
        if (_cursor.isNull(_cursorIndexOfIdCardNumber)) {
          _tmpId_card_number = null;
        } else {
          _tmpId_card_number = _cursor.getString(_cursorIndexOfIdCardNumber);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpApp_name;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpApp_name = null;
        } else {
          _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        }
        // Builds the object with the same argument order as getUserSecurityData. Changing one copy
        // of the mapping without the other makes the two reads disagree.
        _result = new UserSecurityData(_tmpId,_tmpUsername,_tmpFirst_name,_tmpLast_name,_tmpEmail_id,_tmpContact_number,_tmpDivision_id,_tmpOrganization_id,_tmpOrganization_name,_tmpCreated_by,_tmpUpdated_by,_tmpCreated_date,_tmpUpdated_date,_tmpId_card_number,_tmpRemarks,_tmpApp_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the statement, so the statement is not handed back
      // while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }
}
