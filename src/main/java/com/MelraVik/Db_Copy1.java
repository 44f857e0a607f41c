package com.MelraVik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Db_Copy1 extends SQLiteOpenHelper
{
	private static  String DB_PATH = "/data/data/spin.tmsa.cvbu/databases/";

    /**
     * This is the asset name and the name given to SQLiteOpenHelper. The copied file on disk is
     * named by DB_Internal instead.
     */
    private static  String DB_NAME = "cvbu.db";

 private SQLiteDatabase myDataBase;

 private final Context myContext;

 //Имя внутренней БД станд. Андройда
 private final String DB_Internal="cvbu";

    /**
     * Passed to SQLiteOpenHelper and stamped into the copied file. Any version change makes
     * onUpgrade delete and recopy the file.
     */
    private static final int DATABASE_VERSION = 8;

 /**
  * Takes and keeps a reference of the passed context in order to access to the application assets.
  * @param context
  */
 public Db_Copy1(Context context){
             super(context, DB_NAME, null, DATABASE_VERSION);
             this.myContext = context;
             DB_PATH = context.getDatabasePath(DB_Internal).getParent() + "/";

 }

     /**
      *
      * Creates an empty database on the system and rewrites it with your own database.
      * */

 public final void createDataBase() throws IOException
 {
      	// Only checks that the file exists, not what it contains.
      	if (checkDataBase())
        {
                SQLiteDatabase db = this.getWritableDatabase();

                if (db.getVersion() < DATABASE_VERSION) {
                   onUpgrade(myDataBase, db.getVersion(), DATABASE_VERSION);
                    Log.i("onupgrade","onupgrade");
                }
        }
        else //в библиотеке андройда нет существующей БД
        {
            	 // Opening and closing the helper's database first creates the databases
            	 // directory, so the FileOutputStream below has a place to write.
            	 this.getReadableDatabase().close();

            	try
            	{
                //Копирование БД в библиотеку
            		 copyDataBase();
                } catch (IOException e) {
                      // An Error escapes catch (Exception) handlers, so a failed copy ends the
                      // calling thread unless Throwable is caught.
                      throw new Error("Error copying database");
            }
      }
 }

     /**
      * Check if the database exists to avoid re-copying the file each time you open the application.
      * @return true if it exists, false if it doesn't
      */
 private boolean checkDataBase()
 {
			//проверяем наличие файла через создание  не созданного объекта(создадим его только если файл существует)
            File dbFile = new File(DB_PATH+DB_Internal);
            return dbFile.exists();
	}

     /**
      * Copies your database from your local assets-folder to the just created empty database in the
      * system folder, from where it can be accessed and handled.
      * This is done by transfering bytestream.
      * */

 private void copyDataBase() throws IOException
 {
       	//Открываем локальную БД как входящий поток
           InputStream myInput = myContext.getAssets().open(DB_NAME);

           //Путь  БД
 		String outFileName = DB_PATH+DB_Internal;
           //Открываем пустую базу данных как исходящий поток
           OutputStream myOutput = new FileOutputStream(outFileName);

           //перемещаем байты из входящего файла в исходящий
          byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop stops at -1 or 0.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }



             // Stamps DATABASE_VERSION into the copy so a later open treats it as current.
             SQLiteDatabase db = SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READWRITE);
                     //Set the version of the newly created database to the current version
                    db.setVersion(DATABASE_VERSION);
                    db.close();
         //закрываем потоки
         myOutput.flush();
           myOutput.close();
           myInput.close();

    }

     public final void openDataBase() throws Exception
     {
           //Open the database
        String myPath = DB_PATH+DB_Internal;
             // Opens the copied file directly, outside the helper; close() releases this handle as
             // well.
             myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

     }

     @Override
     public final synchronized void close()
     {

             // myDataBase stays null when openDataBase never ran.
             if(myDataBase != null)
            myDataBase.close();

             super.close();

     }

    public void db_delete()
     {
 		File file = new File(DB_PATH+DB_Internal);
 		if (file.exists())
 		{
 			file.delete();
 			System.out.println("delete database file.");
 		}
     }

    /**
     * Left empty because the schema comes from the copied asset, not from SQL.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
       Log.v("Test", "Within onUpgrade. Old is: " + oldVersion + " New is: " + newVersion);
       // Any version difference, up or down, replaces the file. Local changes to it are lost.
       if (oldVersion != newVersion) {
           try {
      db_delete();//при смене версии заново копируем базу данных
      copyDataBase();
           } catch (IOException e) {
                 throw new Error(e);
           }
       }
    }

}
