/*
 * Reads and updates the configuration row of PARAMETROS_EMBARCADA. load copies the first row's
 * columns into a ParametrosEmbarcadaVO. save builds an UPDATE from the column-to-value map that
 * the inherited getFields returns for a VO, so only the columns in that map are written.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.ParametrosEmbarcadaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import javax.inject.Inject;

public class ParametrosEmbarcadaLoadDB extends DBQueryHelper<ParametrosEmbarcadaVO> {
	
	@Inject protected Connection connection;
	@Inject @RJDadosSessao private DadosSessao dadosSessao;
	
	public ParametrosEmbarcadaVO load() throws SQLException {
		
		String sql = "SELECT * FROM PARAMETROS_EMBARCADA";
		PreparedStatement st = connection.prepareStatement(sql);
		ResultSet rSet = st.executeQuery();
		
		try {
			// Only the first row is read, and an empty table makes load return null.
			if(rSet.next()) {
				ParametrosEmbarcadaVO vo = new ParametrosEmbarcadaVO();
				
				vo.setCancelaBilhete(rSet.getString("CANCELABILHETE"));
				vo.setCobraEmbarque(rSet.getString("COBRAEMBARQUE"));
				vo.setExigeCPF(rSet.getString("EXIGECPF"));
				vo.setExigeNome(rSet.getString("EXIGENOME"));
				vo.setExigeRG(rSet.getString("EXIGERG"));
				vo.setPoltronaEmbarcada(rSet.getInt("POLTRONAEMBARCADA"));
				vo.setExibeSeguroOpcional(rSet.getString("EXIBESEGUROOPCIONAL"));
				
				return vo;
			}
			
		} finally {
			rSet.close();
			st.close();
		}
		
		return null;
	}
	
	public void save(ParametrosEmbarcadaVO parametrosEmbarcadaVO) throws SQLException {
		String templateSQL = "UPDATE PARAMETROS_EMBARCADA \nSET ";
		Map<String, Object> campos = super.getFields(parametrosEmbarcadaVO);
		// With no fields there is no valid SET clause, so nothing is sent to the database.
		if(campos.isEmpty())
			return;
		for(String campo : campos.keySet())
			templateSQL += campo + " = ?, ";
		
		// For example, fields EXIGECPF and EXIGENOME give "SET EXIGECPF = ?, EXIGENOME = ?, ";
		// dropping the last two characters removes the trailing comma and space.
		templateSQL = templateSQL.substring(0, templateSQL.length() - 2); //Tira última vírgula desnecessária
		templateSQL += " \nWHERE PARAM_ID = 1";
		
		PreparedStatement st = connection.prepareStatement(templateSQL);
		try {
			int i = 1;
			// Values are bound in values() order, which has to match the keySet() order used to
			// build the column list.
			for(Object valor : campos.values())
				st.setObject(i++, valor);
			st.executeUpdate();
		} finally {
			st.close();
		}
	}
}
