/*
 * Creates and opens tixiandatabase.db at schema version 1. onCreate builds tixiantable with a text
 * id primary key plus cardno, money, time, status and isread text columns, and onUpgrade makes no
 * changes.
 */
package cn.com.ralmevia.framework.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TixianDbHelper extends SQLiteOpenHelper {

	public TixianDbHelper(Context context) {
		super(context, "tixiandatabase.db", null, 1);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table tixiantable" + "(id varchar(20)not null primary key," + "cardno varchar(20)," + "money varchar(20)," + "time varchar(20),"
				+ "status varchar(20)," + "isread varchar(20))");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
