/*
 * Wraps a prebuilt SQLite file shipped in the app's assets. createDataBase copies that file into
 * the app's database folder the first time, and the helper then opens it from there. Most
 * accessors get a handle from getReadableDatabase or getWritableDatabase, run one statement, and
 * close that handle before returning, so no connection is held between calls. Several small tables
 * each hold a single setting: the insert method clears the table before adding one row, and the
 * matching get reads column 0 of the first row, or returns null when the table is empty. Quote
 * queries turn rows into Property_quotes, filtered by the topics the user has saved.
 */
package com.fenvidor.quotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
	private static String TAG = "DataBaseHelper";
	private static String DB_PATH = "";
	private static String DB_NAME = "Quotes_database";
	private SQLiteDatabase mDataBase;
	private final Context mContext;
	private static final String INTRO_TABLE = "tbl_intro_screen";
	private static final String RATE_TABLE = "tbl_rate";
	private static final String SYNCRO_TABLE = "tbl_syncronize";
	private static final String ALARM_TABLE = "tbl_alarm";
	private static final String NOTIFICATION_TABLE = "tbl_notification";
	private static final String QUOTES_TABLE = "tbl_quotes";
	private static final String USER_DETAIL_TABLE = "tbl_user_detail";
	private static final String USER_TOPIC_TABLE = "tbl_usertopic";
	private static final String TOPIC_COLUMN = "co_topic";
	private static final String INTRO_COLUMN = "co_intro_screen";
	private static final String RATE_COLUMN = "co_rate_id";
	private static final String SYNCRO_COLUMN = "co_syncro_id";
	private static final String ALARM_COLUMN = "co_alarm";
	private static final String NOTIFICATION_COLUMN = "co_notification";
	private static final String QUOTES_COLUMN = "co_quotes";
	private static final String AUTHER_COLUMN = "co_auther";
	private static final String USER_DETAIL_COLUMN = "co_user_id";
	private static final String USER_TOPIC_COLUMN = "co_usertopic";

	public Database(Context context) {
		super(context, DB_NAME, null, 1);
		// DB_PATH is static but set here, so checkDataBase and copyDataBase only work after a
		// Database has been constructed. It is the folder where SQLiteOpenHelper opens DB_NAME.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		this.mContext = context;
	}

	/**
	 * Must run before the query methods on first launch. When a file already exists at DB_PATH +
	 * DB_NAME it does nothing, so an existing file is never replaced by the asset.
	 */
	public void createDataBase() throws IOException {
		boolean mDataBaseExist = checkDataBase();
		if (!mDataBaseExist) {
			// Opening and closing through the helper makes the database folder and a file exist,
			// so the FileOutputStream below can write there. Closing first releases the helper's
			// handle before that file is overwritten.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
				Log.e(TAG, "createDatabase database created");
			} catch (IOException mIOException) {
				// An IOException from the copy is rethrown as an unchecked Error, so a failed copy
				// ends as a crash rather than through the declared IOException.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	// -------- check the database exists in the app or not --------*/
	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	// ------- copy the dabase on device while first time use ----------*/
	private void copyDataBase() throws IOException {
		// Streams the asset named DB_NAME into DB_PATH + DB_NAME in 1024-byte chunks until read
		// reports no more bytes; for example, a 2500-byte asset is written as 1024, 1024 and 452
		// bytes.
		InputStream mInput = mContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream mOutput = new FileOutputStream(outFileName);
		try {
			byte[] mBuffer = new byte[1024];
			int mLength;
			while ((mLength = mInput.read(mBuffer)) > 0) {
				mOutput.write(mBuffer, 0, mLength);
			}
			mOutput.flush();
		} finally {
			// Runs even when a read or write throws, so both streams are closed on every path.
			mOutput.close();
			mInput.close();
		}
	}

	// ------- open the database ---------*/
	public boolean openDataBase() throws SQLException {
		// Opens a second handle, separate from the helper's, and keeps it in mDataBase so close()
		// can release it. CREATE_IF_NECESSARY makes a missing file come back as a new empty
		// database instead of an error.
		mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
		return mDataBase != null;
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null)
			mDataBase.close();
		// super.close() releases the handle the helper itself may have open.
		super.close();
	}

	/**
	 * Both callbacks are empty, so the tables exist only if the copied asset file contains them.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public void Introscreen_insert(String Value)
	{
		SQLiteDatabase Db = getWritableDatabase();
		// Clearing first leaves at most one row, which is the row Introscreen_get reads back.
		Db.delete(INTRO_TABLE, null, null);
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(INTRO_COLUMN, Value);
		Db.insert(INTRO_TABLE, null, Contantvalue);
		Db.close();
	}
	public String Introscreen_get()
	{
		String Intro = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select *  from %s ", INTRO_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			// Column 0 of the first row; the result stays null when the table is empty.
			Intro = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return Intro;
		}
	/**
	 * Uses the same clear-then-insert pattern, so Rate_get returns the last value stored.
	 */
	public void Rate_insert(String Value)
	{
		SQLiteDatabase Db = getWritableDatabase();
		Db.delete(RATE_TABLE, null, null);
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(RATE_COLUMN, Value);
		Db.insert(RATE_TABLE, null, Contantvalue);
		Db.close();
	}
	public String Rate_get()
	{
		String Rate = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select *  from %s ", RATE_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			Rate = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return Rate;
		}
	/**
	 * Keeps a single row, so Sync_lastid_get returns only the most recently stored value.
	 */
	public void Sync_lastid_insert(String Value)
	{
		SQLiteDatabase Db = getWritableDatabase();
		Db.delete(SYNCRO_TABLE, null, null);
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(SYNCRO_COLUMN, Value);
		Db.insert(SYNCRO_TABLE, null, Contantvalue);
		Db.close();
	}
	public String Sync_lastid_get()
	{
		String Lastid = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select *  from %s ", SYNCRO_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			Lastid = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return Lastid;
		}
	public void Alarm_insert(String Value)
	{
		SQLiteDatabase Db = getWritableDatabase();
		Db.delete(ALARM_TABLE, null, null);
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(ALARM_COLUMN, Value);
		Db.insert(ALARM_TABLE, null, Contantvalue);
		Db.close();
	}
	public String Alarm_get()
	{
		String Alarm = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select *  from %s ", ALARM_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			Alarm = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return Alarm;
		}
	public void Notification_insert(String Value)
	{
		SQLiteDatabase Db = getWritableDatabase();
		Db.delete(NOTIFICATION_TABLE, null, null);
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(NOTIFICATION_COLUMN, Value);
		Db.insert(NOTIFICATION_TABLE, null, Contantvalue);
		Db.close();
	}
	public String Notification_get()
	{
		String Notification = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select *  from %s ", NOTIFICATION_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			Notification = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return Notification;
		}
	public String Getquotes_for_notification() {
		String notificationquorts = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select %s  from %s order by RANDOM() LIMIT 1",QUOTES_COLUMN,QUOTES_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			notificationquorts = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return notificationquorts;
	}
	public void Notification_delete()
	{
		SQLiteDatabase Db = getWritableDatabase();
		// Empties the notification table, after which Notification_get returns null.
		Db.delete(NOTIFICATION_TABLE, null, null);
	}
	
	/**
	 * Topics are appended without clearing, so inserting the same topic twice stores two rows;
	 * User_topic_delete empties the table before a new selection.
	 */
	public void User_topic_insert(String Topic)
	{
		SQLiteDatabase Db = getWritableDatabase();
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(USER_TOPIC_COLUMN, Topic);
		Db.insert(USER_TOPIC_TABLE, null, Contantvalue);
		Db.close();
	}
	public void User_topic_delete()
	{
	SQLiteDatabase Db = getWritableDatabase();
	Db.delete(USER_TOPIC_TABLE, null, null);
	Db.close();
	}
	public ArrayList<Property_quotes> User_selected_topic_get()
	{
	ArrayList<Property_quotes> Quoteslist = new ArrayList<Property_quotes>();
	SQLiteDatabase Db = getReadableDatabase();
	String Query_select = String.format(
			"select distinct *  from %s ", USER_TOPIC_TABLE);
	Cursor Cursor1 = Db.rawQuery(Query_select, null);
	while (Cursor1.moveToNext()) {
		Quoteslist.add(new Property_quotes(Cursor1.getString(0),"",""));
	}
	Cursor1.close();
	Db.close();
	return Quoteslist;
	}
	public void Quorts_insert(String Topic,String Quorts,String Auther) {
		SQLiteDatabase Db = getWritableDatabase();
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(TOPIC_COLUMN, Topic);
		Contantvalue.put(QUOTES_COLUMN, Quorts);
		Contantvalue.put(AUTHER_COLUMN, Auther);
		Db.insert(QUOTES_TABLE, null, Contantvalue);
		Db.close();
	}
	public ArrayList<Property_quotes> Quorts_get() {
		ArrayList<Property_quotes> Quoteslist = new ArrayList<Property_quotes>();
		SQLiteDatabase Db = getReadableDatabase();
		// Keeps quote rows whose topic appears among the saved user topics and shuffles them on
		// each call; an empty user topic table gives an empty list. The subquery's distinct *
		// works as an IN list only while that table has a single column.
		String Query_select = String.format(
				"select distinct *  from %s where %s in (select distinct *  from %s) order by RANDOM() ", 
				QUOTES_TABLE,TOPIC_COLUMN,USER_TOPIC_TABLE);
		Cursor Cursor1 = Db.rawQuery(Query_select, null);
		while (Cursor1.moveToNext()) {
			// Columns 0, 1 and 2 become topic, quote and author in that order, so the table's
			// column order must match the Property_quotes constructor.
			Quoteslist.add(new Property_quotes(Cursor1.getString(0),Cursor1.getString(1),Cursor1.getString(2)));
		}
		Cursor1.close();
		Db.close();
		return Quoteslist;
	}
	public ArrayList<String> Quorts_All_get() {
		ArrayList<String> Quoteslist = new ArrayList<String>();
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select distinct %s  from %s ", 
				QUOTES_COLUMN,QUOTES_TABLE);
		Cursor Cursor1 = Db.rawQuery(Query_select, null);
		while (Cursor1.moveToNext()) {
			Quoteslist.add(Cursor1.getString(0));
		}
		Cursor1.close();
		Db.close();
		return Quoteslist;
	}
	public ArrayList<Property_quotes> Topic_get() {
		ArrayList<Property_quotes> Topiclist = new ArrayList<Property_quotes>();
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select distinct %s  from %s order by %s ",TOPIC_COLUMN,QUOTES_TABLE,TOPIC_COLUMN);
		Cursor Cursor1 = Db.rawQuery(Query_select, null);
		while (Cursor1.moveToNext()) {
			Topiclist.add(new Property_quotes(Cursor1.getString(0),"",""));
		}
		Cursor1.close();
		Db.close();
		return Topiclist;
	}
	public ArrayList<Property_quotes> Quorts_get_Browsed(String Topic) {
		ArrayList<Property_quotes> Quoteslist = new ArrayList<Property_quotes>();
		SQLiteDatabase Db = getReadableDatabase();
		// String.valueOf turns a null Topic into the text "null", which then matches only rows
		// whose topic is that literal text.
		String Query_select = String.format(
				"select distinct *  from %s where %s=? order by RANDOM()", QUOTES_TABLE , TOPIC_COLUMN);
		// topic is bound as an argument so quotes in it cannot break the query
		Cursor Cursor1 = Db.rawQuery(Query_select, new String[] { String.valueOf(Topic) });
		while (Cursor1.moveToNext()) {
			Quoteslist.add(new Property_quotes(Cursor1.getString(0),
			Cursor1.getString(1), Cursor1.getString(2)));
		}
		Cursor1.close();
		Db.close();
		return Quoteslist;
	}
	public void Userdetail_insert(String Value)
	{
		SQLiteDatabase Db = getWritableDatabase();
		// Clear-then-insert keeps one user id row for Userdetail_get to read.
		Db.delete(USER_DETAIL_TABLE, null, null);
		ContentValues Contantvalue = new ContentValues();
		Contantvalue.put(USER_DETAIL_COLUMN, Value);
		Db.insert(USER_DETAIL_TABLE, null, Contantvalue);
		Db.close();
	}
	public String Userdetail_get()
	{
		String Userid = null;
		SQLiteDatabase Db = getReadableDatabase();
		String Query_select = String.format(
				"select *  from %s ", USER_DETAIL_TABLE);
		Cursor Cu = Db.rawQuery(Query_select, null);
		if (Cu.moveToFirst()) {
			Userid = Cu.getString(0);
		}
		Cu.close();
		Db.close();
		return Userid;
		}
	}
