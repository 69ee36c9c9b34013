/*
 * Defines the lovematchdb schema through SQLiteOpenHelper. onCreate makes four tables whose
 * columns are all non-null text. onUpgrade drops all four and recreates them, so any version
 * change discards stored rows. DataHelper repeats these table names and reads columns by position,
 * so a change to column order here must be matched there.
 */
package com.galvelor.aidapei.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelper extends SQLiteOpenHelper{
	private static final String DATABASENAME="lovematchdb";
	/**
	 * Raising this number makes the framework call onUpgrade on existing installs at the next
	 * open.
	 */
	private static final int DATABASEVERSION=2;
	private static final String TABLENAME="lovematchtable";//商品表
	private static final String TABLENAME_GUESS="lovematchguesstable";//你可能喜欢的分类
	private static final String TABLENAME_MESSAGE="lovematchmessagetable";//消息表
	private static final String TABLENAME_LOVE="lovematchlovetable";//帖子喜爱标记表
	public SqliteHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// There is no primary key or unique constraint, so duplicate rows are allowed; prices and
		// discount are stored as text.
		String sql="create table "+TABLENAME+
	 			" (num_iid varchar not null,"+
				"title varchar not null,"+
				"pic_url varchar not null,"+
				"now_price varchar not null,"+
				"origin_price varchar not null,"+
	 			"discount varchar not null)";
		String sql_guess="create table "+TABLENAME_GUESS+
	 			" (guess_cat varchar not null)";
		String sql_message="create table "+TABLENAME_MESSAGE+
	 			" (date varchar not null,"+
				"msg varchar not null)";
		String sql_love="create table "+TABLENAME_LOVE+
	 			" (pic_url varchar not null,"+
				"love varchar not null,"+
				"content_id varchar not null,"+
				"count varchar not null)";
		db.execSQL(sql);
		db.execSQL(sql_guess);
		db.execSQL(sql_message);
		db.execSQL(sql_love);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql="drop table if exists "+TABLENAME;
		String sql_guess="drop table if exists "+TABLENAME_GUESS;
		String sql_message="drop table if exists "+TABLENAME_MESSAGE;
		String sql_love="drop table if exists "+TABLENAME_LOVE;
		db.execSQL(sql);
		db.execSQL(sql_guess);
		db.execSQL(sql_message);
		db.execSQL(sql_love);
		// Recreates the tables after the drops; without this call the database would be left with
		// none.
		onCreate(db);
	}

}
