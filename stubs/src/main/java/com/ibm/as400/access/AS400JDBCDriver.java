/*
 * Stand-in for IBM's jt400 JDBC driver and the AS400's DB2 database behind it, neither of which can be had here.
 * Serves jdbc:as400://host[:port]/LIBRARY[;properties] on a local address from one in-memory H2 database where each
 * library is a schema, created at first use by as400/banco_as400.sql. The user and password are taken as sent.
 * DB2's "CREATE ALIAS A FOR FILE(MEMBER)" becomes a view of the rows of that member (column MEMBRO of FILE).
 */
package com.ibm.as400.access;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AS400JDBCDriver implements Driver {

	private static final Pattern URL = Pattern.compile("jdbc:as400://([^:/;]+)(?::\\d+)?(?:/(\\w+))?(?:;.*)?", Pattern.CASE_INSENSITIVE);

	private static final Pattern ALIAS = Pattern.compile("\\s*CREATE\\s+ALIAS\\s+(\\w+)\\s+FOR\\s+(\\w+)\\s*\\(\\s*(\\w+)\\s*\\)\\s*", Pattern.CASE_INSENSITIVE);

	private static final String BANCO = "jdbc:h2:mem:as400;DB_CLOSE_DELAY=-1";

	private static boolean criado;

	static {
		try {
			DriverManager.registerDriver(new AS400JDBCDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		Matcher m = URL.matcher(url);
		if (!m.matches()) {
			return null;
		}
		try {
			// Only a loopback host is accepted here, whereas the jt400 driver opens a network
			// connection to whatever host is named.
			if (!InetAddress.getByName(m.group(1)).isLoopbackAddress()) {
				throw new SQLException("Servidor " + m.group(1) + " não responde", "08001");
			}
		} catch (UnknownHostException e) {
			throw new SQLException("Servidor " + m.group(1) + " desconhecido", "08001");
		}
		// The user and password in info are never read, unlike jt400, which signs on to the AS400
		// with them.
		Connection h2 = DriverManager.getConnection(BANCO, "sa", "");
		criar(h2);
		if (m.group(2) != null) {
			PreparedStatement ps = h2.prepareStatement("select count(*) from INFORMATION_SCHEMA.SCHEMATA where SCHEMA_NAME = ?");
			ps.setString(1, m.group(2).toUpperCase());
			ResultSet rs = ps.executeQuery();
			rs.next();
			if (rs.getInt(1) == 0) {
				h2.close();
				throw new SQLException("Biblioteca " + m.group(2) + " não encontrada", "42704");
			}
			ps.close();
			h2.createStatement().execute("SET SCHEMA " + m.group(2).toUpperCase());
		}
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, metodo, args) -> {
			if (metodo.getName().equals("prepareStatement") && args[0] instanceof String) {
				Matcher alias = ALIAS.matcher((String) args[0]);
				if (alias.matches()) {
					args[0] = "CREATE VIEW " + alias.group(1) + " AS SELECT * FROM " + alias.group(2) + " WHERE MEMBRO = '" + alias.group(3).toUpperCase() + "'";
				}
			}
			try {
				return metodo.invoke(h2, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	private static synchronized void criar(Connection h2) throws SQLException {
		if (!criado) {
			h2.createStatement().execute("RUNSCRIPT FROM 'classpath:/as400/banco_as400.sql' CHARSET 'UTF-8'");
			criado = true;
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && URL.matcher(url).matches();
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

}
