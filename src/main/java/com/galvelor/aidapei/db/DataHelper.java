/*
 * Wraps the app's SQLite database in plain insert, select and delete calls for four tables:
 * products, guessed categories, messages and post love marks. Each method opens a database through
 * the shared SqliteHelper, runs one statement or query, and closes it before returning, so no
 * connection is held between calls. Reads take columns by position, in the order SqliteHelper
 * creates them. The list reads return null, not an empty list, when there are no rows.
 * inertGuessForTen builds a capped, newest-last history of categories on top of selectGuessAll,
 * deleteGuess and inertGuess.
 */
package com.galvelor.aidapei.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvelor.aidapei.vo.CatBean;
import com.galvelor.aidapei.vo.ChoiceBean;
import com.galvelor.aidapei.vo.MessageBean;
import com.galvelor.aidapei.vo.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
	/**
	 * Opens the database; its schema decides which columns the positional reads below see.
	 */
	private SqliteHelper helper;
	private static final String TABLENAME = "lovematchtable";// 商品表
	private static final String TABLENAME_GUESS = "lovematchguesstable";// 你可能喜欢的分类
	private static final String TABLENAME_MESSAGE = "lovematchmessagetable";// 消息表
	private static final String TABLENAME_LOVE = "lovematchlovetable";// 帖子喜爱标记表

	public DataHelper(Context context) {
		helper = new SqliteHelper(context);
	}

	/**
	 * Keeps a history of categories capped at ten rows, with the newest last. A name already
	 * present is deleted, with every row of that name, and inserted again, which moves it to the
	 * end. A new name is appended while fewer than ten rows exist; otherwise the first row
	 * returned by selectGuessAll is deleted first. Example: with ten rows and a new name, the
	 * count goes 10 → 9 → 10.
	 */
	public void inertGuessForTen(String guesscat) {
		List<CatBean> data = selectGuessAll();
		boolean dupFlag=true;
		// selectGuessAll returns null rather than an empty list when the table has no rows, so
		// this branch inserts directly.
		if (data!=null) {
			for (int i = 0; i < data.size(); i++) {
				if(guesscat.equals(data.get(i).getName())){
					deleteGuess(guesscat);
					inertGuess(guesscat);
					dupFlag=false;
					break;
				}
			}
			if(dupFlag){
				if (data.size() < 10) {
					inertGuess(guesscat);
				} else {
					// Evicts the first row of the unordered select, so the cap relies on the list
					// read just above.
					deleteGuess(data.get(0).getName());
					inertGuess(guesscat);
				}
			}
		} else {
			inertGuess(guesscat);
		}

	}
	public void inertGuess(String guesscat) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("guess_cat", guesscat);
		db.insert(TABLENAME_GUESS, null, cv);
		db.close();
	}

	public void insert(String num_iid, String title, String pic_url,
			String now_price, String origin_price, String discount) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("num_iid", num_iid);
		cv.put("title", title);
		cv.put("pic_url", pic_url);
		cv.put("now_price", now_price);
		cv.put("origin_price", origin_price);
		cv.put("discount", discount);
		db.insert(TABLENAME, null, cv);
		db.close();
	}

	public void deleteGuess(String guesscat) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String whereClause = "guess_cat=?";
		String[] whereArgs = { guesscat };
		db.delete(TABLENAME_GUESS, whereClause, whereArgs);
		db.close();
	}

	public void delete(String num_iid) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String whereClause = "num_iid=?";
		String[] whereArgs = { num_iid };
		db.delete(TABLENAME, whereClause, whereArgs);
		db.close();
	}

	public void deleteAllRows() {
		SQLiteDatabase db = helper.getWritableDatabase();
		// whereClause 为null时，删除所有行
		db.delete(TABLENAME, null, null);
		db.close();
	}

	/**
	 * Returns the last row whose num_iid matches, or null when none does, because the loop
	 * overwrites productBean on each match. Columns 0 to 5 follow the create order num_iid, title,
	 * pic_url, now_price, origin_price, discount. The three trailing ProductBean arguments are
	 * left null.
	 */
	public ProductBean select(String num_iid) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ProductBean productBean = null;
		String sql = "select * from " + TABLENAME + " where num_iid=?";
		String[] agrs = { num_iid };
		Cursor result = db.rawQuery(sql, agrs);
		result.moveToFirst();
		while (!result.isAfterLast()) {
			productBean = new ProductBean(result.getString(0),
					result.getString(1), result.getString(2),
					result.getString(3), result.getString(4),
					result.getString(5), null, null, null);
			result.moveToNext();
		}
		result.close();
		db.close();
		return productBean;
	}

	public List<CatBean> selectGuessAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<CatBean> data = new ArrayList<CatBean>();
		CatBean catBean = null;
		String sql = "select * from " + TABLENAME_GUESS;
		Cursor result = db.rawQuery(sql, null);
		result.moveToFirst();
		while (!result.isAfterLast()) {
			// The table has only the guess_cat column, so each CatBean takes it as its name, with
			// a fixed second value of "-1".
			catBean = new CatBean(result.getString(0),"-1");
			data.add(catBean);
			result.moveToNext();
		}
		result.close();
		db.close();
		// catBean stays null only when the cursor had no rows, so callers must check for null
		// rather than for an empty list.
		if (catBean == null) {
			data = null;
		}
		return data;
	}

	/**
	 * Reads every product row in the same positional order as select and returns null when the
	 * table is empty.
	 */
	public List<ProductBean> selectAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<ProductBean> data = new ArrayList<ProductBean>();
		ProductBean productBean = null;
		String sql = "select * from " + TABLENAME;
		Cursor result = db.rawQuery(sql, null);
		result.moveToFirst();
		while (!result.isAfterLast()) {
			productBean = new ProductBean(result.getString(0),
					result.getString(1), result.getString(2),
					result.getString(3), result.getString(4),
					result.getString(5), null, null, null);
			data.add(productBean);
			result.moveToNext();
		}
		result.close();
		db.close();
		if (productBean == null) {
			data = null;
		}
		return data;
	}

	// 通知--------------------------------------------------------
	public void insertMessage(String date, String msg) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("date", date);
		cv.put("msg", msg);
		db.insert(TABLENAME_MESSAGE, null, cv);
		db.close();
	}

	/**
	 * Returns each message as date then msg, or null when there are none.
	 */
	public List<MessageBean> selectMessage() {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<MessageBean> lists = new ArrayList<MessageBean>();
		MessageBean messageBean = null;
		String sql = "select * from " + TABLENAME_MESSAGE;
		Cursor result = db.rawQuery(sql, null);
		result.moveToFirst();
		while (!result.isAfterLast()) {
			messageBean = new MessageBean(result.getString(0),
					result.getString(1));
			lists.add(messageBean);
			result.moveToNext();
		}
		result.close();
		if (messageBean == null) {
			lists = null;
		}
		db.close();
		return lists;
	}

	/**
	 * Deletes every message whose date string equals the argument exactly.
	 */
	public void deleteMessage(String date) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String whereClause = "date=?";
		String[] whereArgs = { date };
		db.delete(TABLENAME_MESSAGE, whereClause, whereArgs);
		db.close();
	}

	public void deleteMessageAllRows() {
		SQLiteDatabase db = helper.getWritableDatabase();
		// whereClause 为null时，删除所有行
		db.delete(TABLENAME_MESSAGE, null, null);
		db.close();
	}

	// 帖子喜爱标记----------------------------------------------------
	public void insertLove(String pic_url, String love, String content_id,
			String count) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("pic_url", pic_url);
		cv.put("love", love);
		cv.put("content_id", content_id);
		cv.put("count", count);
		db.insert(TABLENAME_LOVE, null, cv);
		db.close();
	}

	/**
	 * Reads every love mark, with columns pic_url, love, content_id and count in create order;
	 * returns null when the table is empty.
	 */
	public List<ChoiceBean> selectLoveAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<ChoiceBean> lists = new ArrayList<ChoiceBean>();
		ChoiceBean choiceBean = null;
		String sql = "select * from " + TABLENAME_LOVE;
		Cursor result = db.rawQuery(sql, null);
		result.moveToFirst();
		while (!result.isAfterLast()) {
			choiceBean = new ChoiceBean(result.getString(0),
					result.getString(1), result.getString(2),
					result.getString(3));
			lists.add(choiceBean);
			result.moveToNext();
		}
		result.close();
		if (choiceBean == null) {
			lists = null;
		}
		db.close();
		return lists;
	}

	/**
	 * Returns the last mark for content_id, or null, so a null result means the post has no mark.
	 */
	public ChoiceBean selectLove(String content_id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ChoiceBean choiceBean = null;
		String sql = "select * from " + TABLENAME_LOVE + " where content_id=?";
		String[] agrs = { content_id };
		Cursor result = db.rawQuery(sql, agrs);
		result.moveToFirst();
		while (!result.isAfterLast()) {
			choiceBean = new ChoiceBean(result.getString(0),
					result.getString(1), result.getString(2),
					result.getString(3));
			result.moveToNext();
		}
		result.close();
		db.close();
		return choiceBean;
	}

	/**
	 * Removes all marks for content_id, including duplicate rows that repeated insertLove calls
	 * can leave.
	 */
	public void deleteLove(String content_id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String whereClause = "content_id=?";
		String[] whereArgs = { content_id };
		db.delete(TABLENAME_LOVE, whereClause, whereArgs);
		db.close();
	}

	public void deleteLoveAllRows() {
		SQLiteDatabase db = helper.getWritableDatabase();
		// whereClause 为null时，删除所有行
		db.delete(TABLENAME_LOVE, null, null);
		db.close();
	}
}
