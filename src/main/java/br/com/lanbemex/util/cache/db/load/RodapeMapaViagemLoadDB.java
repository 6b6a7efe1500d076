/*
 * Loads, batch-inserts and deletes all rows of RODAPEMAPAVIAGEM. Each row is an integer CODIGO and
 * a LINHA text, held as a RodapeMapaViagem keyed by that code. saveAll adds rows without removing
 * existing ones, so a full replacement takes deleteAll followed by saveAll.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class RodapeMapaViagemLoadDB extends LoadDB<Integer, RodapeMapaViagem> {

	public Map<Integer, RodapeMapaViagem> loadAll() throws SQLException {
		
		String sql = "select CODIGO, LINHA from RODAPEMAPAVIAGEM";
		PreparedStatement st = connection.prepareStatement(sql);
		ResultSet rs = st.executeQuery();

		Map<Integer, RodapeMapaViagem> mapRodapeMapaViagem = new HashMap<Integer, RodapeMapaViagem>();

		while (rs.next()) {
			// getInt yields 0 for a SQL NULL code, so such a row is keyed by 0.
			Integer aCodigo = rs.getInt(1);
			String aLinha = rs.getString(2);
			mapRodapeMapaViagem.put(aCodigo, new RodapeMapaViagem(aCodigo, aLinha ));
		}

		rs.close();
		st.close();

		return mapRodapeMapaViagem;
	}

	public void saveAll(Map<Integer, RodapeMapaViagem> mapSave) throws SQLException {
		
		String sql = "insert into RODAPEMAPAVIAGEM (CODIGO, LINHA) values (?,?)";

		PreparedStatement st = connection.prepareStatement(sql);

		for (RodapeMapaViagem rodape : mapSave.values()) {

			st.setInt(1, rodape.getCodigo());
			// getDescription is written to LINHA, the column that loadAll passes as the second
			// constructor argument.
			st.setString(2, rodape.getDescription());

			st.addBatch();
		}

		st.executeBatch();
		st.close();
	}

	public void deleteAll() throws SQLException {
		
		String sql = "delete from RODAPEMAPAVIAGEM";
		PreparedStatement st = connection.prepareStatement(sql);
		st.execute();
		st.close();
	}
}
