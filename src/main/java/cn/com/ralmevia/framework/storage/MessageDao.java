/*
 * Stores messages in the message table of message.db, one row per id with title, time and isread
 * kept as strings. Each method gets a database from MessageDbHelper, runs one query or statement,
 * and closes the cursor and database before returning, so calls share no open connection. An
 * isread value of "1" counts as unread in isAllRead, and getReadState returns "1" for an unknown
 * id.
 */
package cn.com.ralmevia.framework.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.com.ralmevia.fragment.entity.MessageDbEntity;

public class MessageDao {
	private MessageDbHelper dbHelper;
	private String databaseDir = Environment.getExternalStorageDirectory().toString() + "/51Char/database/";

	public MessageDao(Context context) {
		File dir = new File(databaseDir);
		// The folder is made only when external storage is mounted. Otherwise nothing is created
		// and no error is raised.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (!dir.exists())
				dir.mkdirs();
		}

		dbHelper = new MessageDbHelper(context);
	}

	/*
	 * @ 查询所有的message @ return
	 */
	public List listMessages() {
		// Returns a raw List of MessageDbEntity, one per row in cursor order. An empty table gives
		// an empty list.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from message", null);
		List list = new ArrayList();
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String time = cursor.getString(cursor.getColumnIndex("time"));
			String isread = cursor.getString(cursor.getColumnIndex("isread"));
			MessageDbEntity entity = new MessageDbEntity(id, title, time, isread);
			list.add(entity);
		}
		cursor.close();
		db.close();
		return list;
	}

	/*
	 * @ 更改消息的已读状态 @ param id @ param isRead
	 */
	public void markRead(String id, String isRead) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// An id with no matching row changes nothing and raises no error.
		db.execSQL("update message set isread=? where id=?", new Object[] { isRead, id });
		db.close();
	}

	/*
	 * @ 插入一条message中 @ param id @ param title @ param time @ param isread
	 */
	public void insertMessage(String id, String title, String time, String isread) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// id is the primary key, so inserting an id that already exists makes execSQL throw
		// SQLException. exists answers that check.
		db.execSQL("insert into message (id,title,time,isread)" + "values(?,?,?,?)", new Object[] { id, title, time, isread });
		db.close();
	}

	/*
	 * @ 判断该消息是否存在 @ param id @ return
	 */
	public boolean exists(String id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from message where id=?", new String[] { id });
		// True when the query returns at least one row.
		boolean hasRecord = cursor.moveToNext();
		cursor.close();
		db.close();
		return hasRecord;
	}

	public String getReadState(String id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from message where id=?", new String[] { id });
		// With id as primary key at most one row matches, so the loop runs zero or one time. The
		// value stays "1" when the id is absent.
		String state = "1";
		while (cursor.moveToNext()) {
			state = cursor.getString(cursor.getColumnIndex("isread"));
		}
		cursor.close();
		db.close();
		return state;
	}

	public List listIds() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select id from message", null);
		List list = new ArrayList();
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			list.add(id);
		}
		cursor.close();
		db.close();
		return list;
	}

	/*
	 * @ 有任何一条消息的 isread 为 "1" 时返回 false, 否则返回 true
	 */
	public boolean isAllRead() {
		// Starts true, so an empty table counts as all read. Any single row whose isread equals
		// "1" makes the result false.
		boolean allRead = true;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from message", null);
		while (cursor.moveToNext()) {
			String isRead = cursor.getString(cursor.getColumnIndex("isread"));
			if (isRead.equals("1")) {
				allRead = false;
			}
		}
		cursor.close();
		db.close();
		return allRead;
	}
}
