/*
 * Wraps a prebuilt SQLite file named "Katha" that ships in the app assets and is copied into the
 * app's databases directory the first time it is missing. onCreate and onUpgrade do nothing, so
 * every table comes from that copied file. Each query method opens the database through the
 * helper, runs a raw select, maps columns by position into RowsData objects or a single string,
 * and closes the database again. The static appContext is set by the constructor and must be set
 * before the copy or open methods run.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper_new extends SQLiteOpenHelper {

	/**
	 * Shared by all instances, so each new helper replaces the context used by
	 * CopyDataBaseFromAsset and openDataBase.
	 */
	static Context appContext;

	private static final int DATABASE_VERSION = 1;
	private static final String DB_PATH_SUFFIX = "/databases/";

	private static String[] table_name = new String[] { "pdtwo", "experttips","bodylang", "pdone", "interview", "alltab" };

	private static boolean doesDatabaseExist(ContextWrapper context, String dbName) {
		File dbFile = context.getDatabasePath(dbName);
		return dbFile.exists();
	}
	/**
	 * Builds the target path from the app data directory, giving "<dataDir>/databases/Katha".
	 */
	private static String getDatabasePath() {
		return appContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX + "Katha";
	}

	public SqlLiteDbHelper_new(Context applicationcontext) {
		super(applicationcontext, "Katha", null, DATABASE_VERSION);
		appContext = applicationcontext;


	}

	/**
	 * Copies only when no file exists yet, so an existing database, including any changes made on
	 * the device, is never overwritten.
	 */
	public void CopyDataBaseFromAsset() throws IOException {

		if (appContext.getDatabasePath("Katha").exists() == false) {
			Log.e("Database", "New database has been copied to device!");
			InputStream myInput = appContext.getAssets().open("Katha");
			String outFileName = getDatabasePath();
			// mkdir creates only the last directory level, which is enough because the app data
			// directory already exists.
			File f = new File(appContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
			if (!f.exists())
				f.mkdir();
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the asset, which stops the loop; each chunk writes
			// just the length bytes that were read.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
			Log.e("Database", "New database has been copied to device!" + " success");

		} else {
			Log.e("Database", "db already exist");
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	

	/**
	 * The id is bound as a parameter; if several rows match, the last row's third column is
	 * returned, and null is returned when none match.
	 */
	public String GetChanakyaNiti(String nitiId) {
		String niti=null;
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "select * from chanakyaniti where niti_id=?";
		Cursor cursor = database.rawQuery(selectQuery, new String[] { nitiId });
		if (cursor.moveToFirst()) {
			do {
				niti = cursor.getString(2);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return niti;
	}


	/**
	 * The table name and id are put straight into the SQL text; the story is taken from the second
	 * column of the last matching row, or null when none match.
	 */
	public String GetStory(Integer storyID, String tablename) {
		String story = null;
		Log.e("table name sql",tablename);
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "select * from "+tablename+" where id='"+storyID+"'";
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				story = cursor.getString(1);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return story;
	}
	/**
	 * Same lookup as GetStory, but it returns the first column.
	 */
	public String GetStoryTitle(Integer storyID, String tablename) {
		String storytitle = null;
		Log.e("table name sql",tablename);
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "select * from "+tablename+" where id='"+storyID+"'";
		Cursor cursor = database.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				storytitle = cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return storytitle;
	}
	/**
	 * Every row of the given table is read, with the id taken from column 0 and the title from
	 * column 3; an empty table gives an empty list.
	 */
	public ArrayList<RowsData> getAllPoemauther(String table_name) {
		ArrayList<RowsData> rowsDataArrayList = new ArrayList<RowsData>();

	Log.e("id value",String.valueOf(table_name));
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+table_name, null);
		if (cursor.moveToFirst()) {
			do {
				RowsData rowsData = new RowsData();
				rowsData.setID(cursor.getInt(0));
				rowsData.setTitle(cursor.getString(3));
				rowsDataArrayList.add(rowsData);
			} while (cursor.moveToNext());
		}
		db.close();
		return rowsDataArrayList;
	}

	public ArrayList<RowsData> getAllRows(String table_name) {
		ArrayList<RowsData> rowsDataArrayList = new ArrayList<RowsData>();

		Log.e("id value",String.valueOf(table_name));
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+table_name, null);
		if (cursor.moveToFirst()) {
			do {
				RowsData rowsData = new RowsData();
				rowsData.setID(cursor.getInt(0));
				rowsData.setTitle(cursor.getString(1));
				rowsDataArrayList.add(rowsData);
			} while (cursor.moveToNext());
		}
		db.close();
		return rowsDataArrayList;
	}
	/**
	 * The argument is a category id, not a table name; it is appended unquoted to filter the Data
	 * table.
	 */
	public ArrayList<RowsData> getAllRows_cat(String table_name) {
		ArrayList<RowsData> rowsDataArrayList = new ArrayList<RowsData>();

		Log.e("id value",String.valueOf(table_name));
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from Data where Category_id="+table_name, null);
		if (cursor.moveToFirst()) {
			do {
				RowsData rowsData = new RowsData();
				rowsData.setID(cursor.getInt(0));
				rowsData.setTitle(cursor.getString(1));
				rowsDataArrayList.add(rowsData);
			} while (cursor.moveToNext());
		}
		db.close();
		return rowsDataArrayList;
	}
	/**
	 * Like getAllRows, but the title comes from column 2.
	 */
	public ArrayList<RowsData> getAllRows_poem(String table_name) {
		ArrayList<RowsData> rowsDataArrayList = new ArrayList<RowsData>();

		Log.e("id value",String.valueOf(table_name));
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+table_name, null);
		if (cursor.moveToFirst()) {
			do {
				RowsData rowsData = new RowsData();
				rowsData.setID(cursor.getInt(0));
				rowsData.setTitle(cursor.getString(2));
				rowsDataArrayList.add(rowsData);
			} while (cursor.moveToNext());
		}
		db.close();
		return rowsDataArrayList;
	}
	/**
	 * The parameter is not used; this always reads the Category table.
	 */
	public ArrayList<RowsData> getAllcategory(String debug_table) {
		ArrayList<RowsData> rowsDataArrayList = new ArrayList<RowsData>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from Category", null);
		if (cursor.moveToFirst()) {
			do {
				RowsData rowsData = new RowsData();
				rowsData.setID(cursor.getInt(0));
				rowsData.setTitle(cursor.getString(1));
				rowsDataArrayList.add(rowsData);
			} while (cursor.moveToNext());
		}
		db.close();
		return rowsDataArrayList;
	}

	/**
	 * Only the title from column 0 is set; any exception is printed, and whatever rows were
	 * gathered (possibly none) are returned.
	 */
	public ArrayList<RowsData> getAllgyan(String table_name) {
		ArrayList<RowsData> rowsDataArrayList = new ArrayList<RowsData>();
		try{
			Log.e("id value",String.valueOf(table_name));
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from "+table_name, null);
			if (cursor.moveToFirst()) {
				do {
					RowsData rowsData = new RowsData();
					rowsData.setTitle(cursor.getString(0));
					rowsDataArrayList.add(rowsData);
				} while (cursor.moveToNext());
			}
			db.close();
		}catch(Exception e)
		{
			e.printStackTrace();
		}

		return rowsDataArrayList;
	}
	/**
	 * Opens the file directly instead of through the helper, first copying it from assets if it is
	 * missing; a copy failure becomes a RuntimeException.
	 */
	public SQLiteDatabase openDataBase() {
		String dbName = "Katha";
		File db = appContext.getDatabasePath(dbName);

		if (!db.exists()) {
			try {
				//copy database
				CopyDataBaseFromAsset();
				System.out.println("Copying sucess from Assets folder");
				Log.e("copy database","sucess");
			} catch (IOException e) {
				Log.e("copy database","Error creating source database");
				throw new RuntimeException("Error creating source database", e);
			}
		}
		// NO_LOCALIZED_COLLATORS skips setting up localized collation on the prebuilt file. The
		// caller owns the returned database and must close it.
		return SQLiteDatabase.openDatabase(db.getPath(), null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	/**
	 * Marks the Messages row with the given _id as read by storing '1'; an unknown id updates
	 * nothing.
	 */
	public void setRead(int _id) {
		String query = "UPDATE Messages SET Read='1' WHERE _id="+_id;
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(query);
		db.close();
	}

	/**
	 * Same as setRead, but sets the Like column.
	 */
	public void setLike(int _id) {
		String query = "UPDATE Messages SET Like='1' WHERE _id="+_id;
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(query);
		db.close();
	}


}
