package br.com.lanbemex.util.rest.client.db.util;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public class CacheUtil {

	/**
	 * Binds value by its JDBC type, and a null value becomes SQL NULL of that type. A type not
	 * listed in the switch leaves the parameter unbound. The casts unbox, so INTEGER, BOOLEAN and
	 * BIGINT need an Integer, a Boolean and a Long.
	 */
	public void setValue(PreparedStatement prepareStatement, int type, int index, Object value) throws SQLException {
		
		if (value == null) {
			prepareStatement.setNull(index, type);
		} else {
			
			switch (type) {
			case Types.VARCHAR: 
				// Any object is accepted here and stored as its toString().
				prepareStatement.setString(index, value.toString());
				break;
			case Types.INTEGER:
				prepareStatement.setInt(index, (int) value);
				break;
			case Types.BOOLEAN:
				prepareStatement.setBoolean(index, (boolean) value);
				break;
			case Types.BIGINT:
				prepareStatement.setLong(index, (long) value);
				break;
			}
			
		}
		
	}
	
}
