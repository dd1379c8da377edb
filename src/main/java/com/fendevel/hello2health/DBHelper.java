package com.fendevel.hello2health;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens Hello2Health.db, the same file the screens open with openOrCreateDatabase. Those screens
 * create their tables themselves, so onCreate may meet them already there: every table is created
 * only if it does not exist, with the screens' own schema.
 */
public class DBHelper extends SQLiteOpenHelper
{
	public DBHelper(Context context)
	{
		super(context, "Hello2Health.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS Medicine_Reminder(" +
				"Medicine_Id integer primary key autoincrement," +
				"Medicine text,Note text,Date text,Time text,Repeat text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS Immunization_Profile(Profile_Id integer primary key autoincrement,Name text,Mobile text,Email text,Child_Name text,Child_DOB text,Child_Age text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS PeriodTrack_Profile" +
				"(Profile_Id integer primary key autoincrement," +
				"Name text," +
				"Age text," +
				"Weight text," +
				"Height text," +
				"AvgPeriod_Days text," +
				"AvgPeriod_Cycle text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS PeriodTrack_Details" +
				"(Period_Id integer primary key autoincrement," +
				"Duration text," +
				"Month1 text,Month1_Ovu1 text,Month1_Ovu2 text,Month1_Ovu3 text,Month1_Ovu4 text," +
				"Month2 text,Month2_Ovu1 text,Month2_Ovu2 text,Month2_Ovu3 text,Month2_Ovu4 text," +
				"Month3 text,Month3_Ovu1 text,Month3_Ovu2 text,Month3_Ovu3 text,Month3_Ovu4 text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		onCreate(db);
	}
}
