/*
 * Stores records in tixiantable of tixiandatabase.db, each holding id, cardno, money, time, status
 * and isread as strings. As in MessageDao, every method gets a database from TixianDbHelper, runs
 * one statement, and closes the cursor and database before returning. isread "1" marks a record
 * unread for isAllRead, and getReadState falls back to "1" for a missing id.
 */
package cn.com.ralmevia.framework.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TixianDao {
	private TixianDbHelper dbHelper;

	public TixianDao(Context context) {

		dbHelper = new TixianDbHelper(context);
	}

	public List listIds() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Ids come back in cursor order. An empty table gives an empty list.
		Cursor cursor = db.rawQuery("select id from tixiantable", null);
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
	 * @ 更改该记录的已读状态 @ param id @ param isRead
	 */
	public void markRead(String id, String isRead) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A missing id changes no row and raises no error.
		db.execSQL("update tixiantable set isread=? where id=?", new Object[] { isRead, id });
		db.close();
	}

	/*
	 * @ 插入一条提现记录 @ param id @ param cardno @ param money @ param time @ param status @ param isread
	 */
	public void insertTixian(String id, String cardno, String money, String time, String status, String isread) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A duplicate id breaks the primary key, and execSQL throws SQLException.
		db.execSQL("insert into tixiantable (id,cardno,money,time,status,isread)" + "values(?,?,?,?,?,?)", new Object[] { id, cardno, money, time,
				status, isread });
		db.close();
	}

	/*
	 * @ 判断该记录是否存在 @ param id @ return
	 */
	public boolean exists(String id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from tixiantable where id=?", new String[] { id });
		boolean hasRecord = cursor.moveToNext();

		cursor.close();
		db.close();
		return hasRecord;
	}

	public String getReadState(String id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from tixiantable where id=?", new String[] { id });
		// Stays "1" when no row has this id. Otherwise it takes the single matching row's isread.
		String state = "1";
		while (cursor.moveToNext()) {
			state = cursor.getString(cursor.getColumnIndex("isread"));
		}
		cursor.close();
		db.close();
		return state;
	}

	/*
	 * @ 有任何一条记录的 isread 为 "1" 时返回 false, 否则返回 true
	 */
	public boolean isAllRead() {
		// An empty table yields true. One row with isread "1" is enough to make it false.
		boolean allRead = true;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from tixiantable", null);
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
