/*
 * Maps a stored note with title, body, sender, address and a read flag to its own table, reached
 * through the shared helper's runtime DAO.
 */
package ir.zallario.smsbank.shekarestan.database;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.IntType;
import com.j256.ormlite.table.DatabaseTable;

import ir.zallario.smsbank.shekarestan.ServiceLocator;

@DatabaseTable(tableName = "wpH7n4S4cp")
public class Note extends BaseModel<Note, Integer> {
	/**
	 * Generated by the database on insert; setId lets a caller target an existing row.
	 */
	@DatabaseField(columnName = "sdgdfghd", generatedId = true, persisterClass = IntType.class)
	private Integer id = null;

	/**
	 * All four text columns are declared not null, so each must be set before the note is written.
	 */
	@DatabaseField(columnName = "UdiodIci", canBeNull = false)
	private String title = null;
	
	@DatabaseField(columnName = "dbAwO9D4", canBeNull = false)
	private String body = null;
	
	@DatabaseField(columnName = "mgPo2X8t", canBeNull = false)
	private String sender = null;
	
	@DatabaseField(columnName = "T3pMoEqq", canBeNull = false)
	private String address = null;
	
	/**
	 * Starts false for every new note.
	 */
	@DatabaseField(columnName = "tUiutftT", canBeNull = false)
	private boolean read = false;
	public Note()
	{
		
	}
	
	
	/**
	 * Each call asks ServiceLocator for the helper, which is created on first use.
	 */
	public static RuntimeExceptionDao<Note, Integer> getDao(Context context) {
		return ServiceLocator.getDatabaseHelper(context).getRuntimeDao(Note.class);
	}


	@Override
	public final RuntimeExceptionDao<Note, Integer> getModelDao(Context context) {
		return getDao(context);
	}


	public final void setId(Integer id) {
		this.id = id;
	}


	public final void setTitle(String title) {
		this.title = title;
	}


	public final void setBody(String body) {
		this.body = body;
	}


	public final void setSender(String sender) {
		this.sender = sender;
	}


	public final void setAddress(String address) {
		this.address = address;
	}
	
	
	
}
