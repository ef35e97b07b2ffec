/*
 * Creates and opens message.db at schema version 1. onCreate builds the message table with a text
 * id primary key and three text columns, and onUpgrade makes no changes.
 */
package cn.com.ralmevia.framework.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDbHelper extends SQLiteOpenHelper {

	public MessageDbHelper(Context context) {
		super(context, "message.db", null, 1);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table message" + "(id varchar(20)not null primary key," + "title varchar(20)," + "time varchar(20)," + "isread varchar(20))");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
