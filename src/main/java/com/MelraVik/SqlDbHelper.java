/*
 * Defines a local SQLite database of four tables whose columns are all text, and creates it
 * through Android's SQLiteOpenHelper. The column-name constants are public so callers can name the
 * same tables and columns, and the private create scripts are built from them, so renaming a
 * constant changes the schema. The helper opens the file lazily: the first getReadableDatabase or
 * getWritableDatabase call runs onCreate for a new file, or onUpgrade when the constructor's
 * version is higher than the stored one.
 */
package com.MelraVik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlDbHelper extends SQLiteOpenHelper
{

    /**
     * Table Compliant and its column names; COLUMN ("extra") is not in this table's script but in
     * Performed's.
     */
    public static final String DATABASE_TABLE = "Compliant";
    public static final String COLUMN = "extra";
    public static final String COLUMN1 = "voice";
    public static final String COLUMN2 = "code";
    public static final String COLUMN3 = "desc";
    public static final String COLUMN4 = "srnum";


    /**
     * Names of the Performed and srCompliant tables; their columns come from the constant groups
     * below.
     */
    public static final String DATABASE_TABLE1 = "Performed";
    public static final String DATABASE_TABLE3 = "srCompliant";

    /**
     * Table srlocal and the eleven columns of SCRIPT_CREATE_DATABASE2.
     */
    public static final String DATABASE_TABLE2 ="srlocal";
    public static final String COLUMN31 = "sr";
    public static final String COLUMN32 = "srtype";
    public static final String COLUMN33 = "chas";
    public static final String COLUMN34 = "fname";
    public static final String COLUMN35 = "lname";
    public static final String COLUMN36 = "status";
    public static final String COLUMN37 = "reg";
    public static final String COLUMN38 = "oper";
    public static final String COLUMN39 = "kms";
    public static final String COLUMN311 = "ins";
    public static final String COLUMN312 = "sum";


    /**
     * Columns of Performed; amounts and hours such as price, labamt and stdhrs are declared text
     * like every other column.
     */
    public static final String COLUMN21 = "ccode";
    public static final String COLUMN22 = "jcode";
    public static final String COLUMN23 = "btype";
    public static final String COLUMN24 = "noj";
    public static final String COLUMN25 = "price";
    public static final String COLUMN26 = "rtype";
    public static final String COLUMN27 = "stdhrs";
    public static final String COLUMN277 = "bhrs";
    public static final String COLUMN28 = "labamt";
    public static final String COLUMN29 = "partsamt";

    public static final String COLUMN30 = "remarks";
    public static final String COLUMN211 = "cdesc";
    public static final String COLUMN222 = "jdesc";


    public static final String COLUMNS = "subf";
    public static final String COLUMNV = "vend";
    public static final String COLUMNSUBN = "subname";
    public static final String COLUMNTOTAL = "totaljobvalue";
    public static final String COLUMNVOICE = "voice";

    /**
     * COLUMN41, COLUMN42 and COLUMN44 repeat the strings of COLUMN1, COLUMN2 and COLUMN3, and
     * COLUMN43 repeats COLUMN31's "sr", so the tables share column names.
     */
    public static final String COLUMN41 = "voice";
    public static final String COLUMN42 = "code";
    public static final String COLUMN43 = "sr";
    public static final String COLUMN44 = "desc";
    public static final String COLUMN299 = "agg";

   /**
    * Compliant has four text columns and no key or constraint, so identical rows can be inserted
    * twice.
    */
   private static final String SCRIPT_CREATE_DATABASE =
        "create table " + DATABASE_TABLE + " ("
            + COLUMN1 + " text , "
            + COLUMN2 + " text,"
        +COLUMN3 + " text, "
        +COLUMN4 + " text );";


        /**
         * Performed has 20 text columns in this order, with voice last. Text values compare as
         * strings, so a numeric field such as price sorts "100" before "20" unless it is cast.
         */
        private static final String SCRIPT_CREATE_DATABASE1 =
                "create table " + DATABASE_TABLE1 + " ("
                        + COLUMN21 + " text  , "
                        + COLUMN22 + " text , "
                        + COLUMN23 + " text , "
                        + COLUMN24 + " text, "
                        + COLUMN25 + " text, "
                        + COLUMN26 + " text, "
                        + COLUMN27 + " text, "
                        + COLUMN277 + " text, "
                        + COLUMN28 + " text, "
                        + COLUMN29 + " text, "

                        + COLUMN299 + " text, "

                        + COLUMN30 + " text, "
                        + COLUMN + " text, "
                        + COLUMNS + " text, "
                        + COLUMNV + " text, "
                        + COLUMNSUBN + " text, "
                        + COLUMNTOTAL + " text,"
                        + COLUMN211 + " text,"
                        + COLUMN222 + " text,"
                + COLUMN41 + " text);";


        /**
         * srlocal keeps eleven text columns per row, also without a key.
         */
        private static final String SCRIPT_CREATE_DATABASE2 =
                "create table " + DATABASE_TABLE2 + " ("
                        + COLUMN31 + " text , "
                        + COLUMN32 + " text, "
                        + COLUMN33 + " text ,"
                        + COLUMN34 + " text ,"
                        + COLUMN35 + " text ,"
                        + COLUMN36 + " text ,"
                        + COLUMN37 + " text ,"
                        + COLUMN38 + " text ,"
                        + COLUMN39 + " text ,"
                        + COLUMN311 + " text ,"
                        + COLUMN312 + " text);";

        /**
         * srCompliant repeats Compliant's voice, code and desc but stores sr where Compliant has
         * srnum.
         */
        private static final String SCRIPT_CREATE_DATABASE3 =
                "create table " + DATABASE_TABLE3 + " ("
                        + COLUMN41 + " text , "
                        + COLUMN42 + " text, "
                        + COLUMN44 + " text, "
                        + COLUMN43 + " text);";







    /**
     * Passes name, factory and version to SQLiteOpenHelper; nothing opens here, and the version
     * later decides whether onCreate or onUpgrade runs.
     */
    public SqlDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the stored version is 0, as for a new file; it creates Compliant, Performed,
        // srlocal and srCompliant in that order.
        db.execSQL(SCRIPT_CREATE_DATABASE);
        db.execSQL(SCRIPT_CREATE_DATABASE1);
        db.execSQL(SCRIPT_CREATE_DATABASE2);
        db.execSQL(SCRIPT_CREATE_DATABASE3);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

        // Ignores oldVersion and newVersion: any upgrade drops all four tables and their rows, for
        // example going from 1 to 2 leaves every table empty. IF EXISTS keeps the drop from
        // failing when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE1);
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE2);
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE3);
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);


        // Recreates the same four tables, so the schema after an upgrade matches a fresh install.
        onCreate(db);
    }

}
