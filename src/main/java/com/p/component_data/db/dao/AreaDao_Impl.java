/*
 * Room implementation of AreaDao over the area table, which has the columns areacode and areaname.
 * The constructor builds three statement adapters once from the shared RoomDatabase, and each one
 * binds an AreaInfo's fields into its insert, delete or update SQL. Each write method runs its
 * adapter inside its own transaction. Both lookups run the same keyed SELECT and map the first row
 * through entityCursorConverter: findArea blocks, and findAreaByCode returns a Flowable that
 * re-queries whenever the area table changes.
 */
package com.p.component_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.p.component_data.db.dbinfo.AreaInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AreaDao_Impl implements AreaDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<AreaInfo> insertionAdapterOfAreaInfo;

    /**
     * Binds only areacode, so the areaname on the passed object plays no part in which row is
     * deleted.
     */
    private final EntityDeletionOrUpdateAdapter<AreaInfo> deletionAdapterOfAreaInfo;

    private final EntityDeletionOrUpdateAdapter<AreaInfo> updateAdapterOfAreaInfo;

    public AreaDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfAreaInfo = new EntityInsertionAdapter<AreaInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement super_statement, AreaInfo areainfo) {
                // Slot 1 is areacode and slot 2 is areaname, matching the column order in
                // createQuery; a null getter value is bound as SQL NULL instead of being passed to
                // bindString.
                if (areainfo.getAreaCode() == null) {
                    super_statement.bindNull(1);
                } else {
                    super_statement.bindString(1, areainfo.getAreaCode());
                }
                if (areainfo.getAreaName() == null) {
                    super_statement.bindNull(2);
                } else {
                    super_statement.bindString(2, areainfo.getAreaName());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `area` (`areacode`,`areaname`) VALUES (?,?)";
            }
        };
        this.deletionAdapterOfAreaInfo = new EntityDeletionOrUpdateAdapter<AreaInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement super_statement, AreaInfo areainfo) {
                if (areainfo.getAreaCode() == null) {
                    super_statement.bindNull(1);
                } else {
                    super_statement.bindString(1, areainfo.getAreaCode());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `area` WHERE `areacode` = ?";
            }
        };
        this.updateAdapterOfAreaInfo = new EntityDeletionOrUpdateAdapter<AreaInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement super_statement, AreaInfo areainfo) {
                if (areainfo.getAreaCode() == null) {
                    super_statement.bindNull(1);
                } else {
                    super_statement.bindString(1, areainfo.getAreaCode());
                }
                if (areainfo.getAreaName() == null) {
                    super_statement.bindNull(2);
                } else {
                    super_statement.bindString(2, areainfo.getAreaName());
                }
                // Slot 3 repeats the area code for the WHERE clause, so slots 1 and 3 always carry
                // the same value and an update never changes a row's key; for example
                // AreaInfo("A1","North") runs SET areacode='A1', areaname='North' WHERE
                // areacode='A1', and if no row has A1 nothing changes.
                if (areainfo.getAreaCode() == null) {
                    super_statement.bindNull(3);
                } else {
                    super_statement.bindString(3, areainfo.getAreaCode());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `area` SET `areacode` = ?,`areaname` = ? WHERE `areacode` = ?";
            }
        };
    }

    @Override
    public void insertArea(final AreaInfo areainfo) {
        // Every write method follows this pattern: the assert rejects a call made inside a
        // suspending transaction, and setTransactionSuccessful must run before endTransaction,
        // otherwise the work is rolled back, as happens when the adapter throws.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfAreaInfo.insert(areainfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertAreas(final List<AreaInfo> areainfos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any element also undoes the
            // rows already written.
            insertionAdapterOfAreaInfo.insert(areainfos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public void deleteArea(final AreaInfo areainfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfAreaInfo.handle(areainfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAreas(final List<AreaInfo> areainfos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // An empty list executes no statement but still opens and commits a transaction.
            deletionAdapterOfAreaInfo.handleMultiple(areainfos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateArea(final AreaInfo areainfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfAreaInfo.handle(areainfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateAreas(final List<AreaInfo> areainfos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfAreaInfo.handleMultiple(areainfos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }



    @Override
    public Flowable<AreaInfo> findAreaByCode(String areacode) {
        final String _sql = "SELECT * FROM area WHERE areacode=?";
        // Takes a pooled query object sized for one bound argument; it returns to the pool only
        // when release is called.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (areacode == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, areacode);
        }
        // false means the query is not wrapped in a transaction; the callable re-runs on each
        // change notification for the area table, and a null result gives no emission for that
        // change.
        return RxRoom.createFlowable(db, false, new String[]{"area"}, new Callable<AreaInfo>() {
            @Override
            public AreaInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                try {
                    AreaInfo _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = entityCursorConverter(_cursor);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every re-run of the callable reuses the same statement, so it is released only when
            // the callable itself is finalized, not after each query.
            @Override
            protected void finalize() {
                statement.release();
            }
        });

    }



    @Override
    public AreaInfo findArea(String areacode) {
        final String _sql = "SELECT * FROM area WHERE areacode=?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (areacode == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, areacode);
        }
        // Runs on the calling thread and returns null when no row matches; the finally block
        // closes the cursor and returns the statement to the pool even if reading fails.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            AreaInfo _result = null;
            if (_cursor.moveToFirst()) {
                _result = entityCursorConverter(_cursor);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Finds columns by name, and a missing column (index -1) gives a null field instead of an
     * exception; with SELECT * both columns exist, so a row 'A1' with a NULL name becomes
     * AreaInfo("A1", null).
     */
    private AreaInfo entityCursorConverter(Cursor cursor) {
        final int _cursorIndexOfAreacode = cursor.getColumnIndex("areacode");
        final int _cursorIndexOfAreaname = cursor.getColumnIndex("areaname");
        final String _tmpAreacode;
        if (_cursorIndexOfAreacode == -1) {
            _tmpAreacode = null;
        } else {
            _tmpAreacode = cursor.getString(_cursorIndexOfAreacode);
        }
        final String _tmpAreaname;
        if (_cursorIndexOfAreaname == -1) {
            _tmpAreaname = null;
        } else {
            _tmpAreaname = cursor.getString(_cursorIndexOfAreaname);
        }
        final AreaInfo _result = new AreaInfo(_tmpAreacode, _tmpAreaname);
        return _result;
    }
}
