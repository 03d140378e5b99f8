/*
 * Stores a fixed list of math function entries (title, description and a language-independent mark
 * key) in a local SQLite table and hands them out as cursors. A caller builds the adapter with a
 * Context and calls open() before any other method, because every query and insert goes through
 * the database that open() obtains. insertFormula fills the table through createFormula,
 * fetchAllFormula and fetchFormulaByName read it back with the cursor already on its first row,
 * and close() releases the helper. Schema creation and version upgrades are handled by the nested
 * SQLiteOpenHelper subclass.
 */
package cz.calbeto.math.Formulas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cz.calbeto.math.R;

public class FormulaDBAdapter {
    public static final String KEY_TITLE = "title";
    public static final String KEY_MARK = "mark";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * A column named "_id" is required by Android's CursorAdapter family, which is why the row id
     * uses this name instead of a custom one.
     */
    public static final String KEY_ROWID = "_id";
    private static final String TAG = "EaMAdapter";
    private static final String SQLITE_TABLE = "EaM";
    /**
     * Raising this number makes the helper run onUpgrade on existing installs, which drops the
     * table and all its rows.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * Only the row id gets a declared type; SQLite accepts the other three columns without one.
     * "if not exists" keeps a repeated onCreate from failing on an existing table.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE if not exists " + SQLITE_TABLE + " (" + KEY_ROWID + " integer PRIMARY KEY autoincrement," + KEY_TITLE + "," + KEY_MARK + "," + KEY_DESCRIPTION + ");";
    private static final String DATABASE_NAME = "Electricity_and_magnetism";
    private final Context mCtx;
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    public FormulaDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Must run before any insert, delete or query, since mDb stays null until this assignment;
     * returning this allows new FormulaDBAdapter(ctx).open() in one expression.
     */
    public FormulaDBAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // The guard lets close() be called on an adapter that was never opened without a
        // NullPointerException.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    public long createFormula(String title, String description, String mark) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_DESCRIPTION, description);
        initialValues.put(KEY_MARK, mark);

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, so callers can
        // check the result.
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    public boolean deleteAllFormula() {

        int doneDelete = mDb.delete(SQLITE_TABLE, null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        // Returns false when the table was already empty, because zero rows were deleted, so false
        // does not by itself mean failure.
        return doneDelete > 0;

    }

    public Cursor fetchFormulaByName(String inputText) throws SQLException {
        Log.w(TAG, String.valueOf(inputText));
        Cursor cursor = null;
        // A null or empty search text returns every row, the same as fetchAllFormula.
        if (inputText == null || inputText.length() == 0) {
            cursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_TITLE, KEY_MARK, KEY_DESCRIPTION},
                    null, null, null, null, null);

        } else {
            // search text is bound as an argument, not concatenated into the SQL
            cursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_TITLE, KEY_MARK, KEY_DESCRIPTION},
                    KEY_TITLE + " like ?", new String[]{"%" + inputText + "%"}, null, null, null, null);
        }
        if (cursor != null) {
            // Positions the cursor on its first row; on an empty result moveToFirst returns false
            // and the cursor stays before the first row.
            cursor.moveToFirst();
        }
        return cursor;

    }

    /**
     * Returns a Cursor over all Formulas data in the database
     *
     * @return Cursor over all Formulas data
     */
    public Cursor fetchAllFormula() {
        Cursor cursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID,
                        KEY_TITLE, KEY_MARK, KEY_DESCRIPTION},
                null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public void insertFormula() {

        // Adds eleven rows. Titles and the domain/range labels come from string resources, so they
        // follow the device language, while the mark is a fixed key that does not change with
        // translation.
        createFormula(mCtx.getString(R.string.exponential_function), "a ∈ R+ - {1}", "exponential_function");
        createFormula(mCtx.getString(R.string.goniometric_function_sin), mCtx.getString(R.string.domain_of_a_function) + " R\n" + mCtx.getString(R.string.Range) + " < -1 ; 1 >", "goniometric_function_sin");
        createFormula(mCtx.getString(R.string.goniometric_function_cos), mCtx.getString(R.string.domain_of_a_function) + " R\n" + mCtx.getString(R.string.Range) + " < -1 ; 1 >", "goniometric_function_cos");
        createFormula(mCtx.getString(R.string.goniometric_function_tg), mCtx.getString(R.string.domain_of_a_function) + " R - {π/2 + kπ}\n" + mCtx.getString(R.string.Range) + " R", "goniometric_function_tg");
        createFormula(mCtx.getString(R.string.goniometric_function_cotg), mCtx.getString(R.string.domain_of_a_function) + " R - {kπ}\n" + mCtx.getString(R.string.Range) + " R", "goniometric_function_cotg");
        createFormula(mCtx.getString(R.string.indirect_proportionality), mCtx.getString(R.string.domain_of_a_function) + " R - {0}", "indirect_proportionality");
        createFormula(mCtx.getString(R.string.linear_function), "a,b ∈ R, a ≠ 0\n" + mCtx.getString(R.string.domain_of_a_function) + " R\n" + mCtx.getString(R.string.Range) + " R", "linear_function");
        createFormula(mCtx.getString(R.string.logarithmic_function), "a ∈ R - {1}", "logarithmic_function");
        createFormula(mCtx.getString(R.string.power_function), "n ∈ Z - {0}", "power_function");
        createFormula(mCtx.getString(R.string.quadratic_equation), "a,b,c ∈ R, a ≠ 0\n" + mCtx.getString(R.string.domain_of_a_function) + " R", "quadratic_equation");
        createFormula(mCtx.getString(R.string.rational_function), "a,b,c,d ∈ R, c ≠ 0\n" + mCtx.getString(R.string.domain_of_a_function) + " R - {-d/c}", "rational_function");

    }

    /**
     * Creates the table when the database file is first made and rebuilds it when DATABASE_VERSION
     * differs from the stored version.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // The table is dropped before onCreate runs, so every stored row is lost on an upgrade
            // rather than migrated.
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }
    }
}
