/*
 * Stores and reads DADOS_SESSAO rows, each a DadosSessaoItemMovimentacaoVO whose columns are read
 * as strings. load reads every row column by column, and save builds an INSERT from whatever
 * non-null fields getFields returns. deleteAll empties the table, and getCCO looks up the cco of
 * the row matching a service, seat and travel date. Every method prepares and closes its own
 * statement on the injected connection.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.DadosSessaoItemMovimentacaoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DadosSessaoItemMovimentacaoDB extends DBQueryHelper<DadosSessaoItemMovimentacaoVO> {

    @Inject
    protected Connection connection;
    @Inject @RJDadosSessao
    private DadosSessao dadosSessao;
    
    private final DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Columns are read by explicit name rather than through fillEntityBeanFromDB; an empty table
     * gives an empty list.
     */
    public List<DadosSessaoItemMovimentacaoVO> load() throws SQLException {
        List<DadosSessaoItemMovimentacaoVO> list = new ArrayList<DadosSessaoItemMovimentacaoVO>();
		String sql = "SELECT * FROM DADOS_SESSAO";
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        ResultSet resultSet = null;
        try {
        	resultSet = prepareStatement.executeQuery();
            while (resultSet.next()) {
            	DadosSessaoItemMovimentacaoVO vo = new DadosSessaoItemMovimentacaoVO();
            	vo.setOrigem(resultSet.getString("origem"));
            	vo.setDestino(resultSet.getString("destino"));
            	vo.setData(resultSet.getString("data"));
            	vo.setServico(resultSet.getString("servico"));
            	vo.setPoltrona(resultSet.getString("poltrona"));
            	vo.setPreco(resultSet.getString("preco"));
            	vo.setNumPassagem(resultSet.getString("numPassagem"));
            	vo.setTipo(resultSet.getString("tipo"));
            	vo.setCco(resultSet.getString("cco"));
            	list.add(vo);
            }
        } finally {
        	// resultSet stays null when executeQuery throws, hence the check before closing it;
        	// the statement is closed afterwards.
        	if (resultSet != null) {
        		resultSet.close();
        	}
            prepareStatement.close();
        }
        return list;
    }

    public void save(DadosSessaoItemMovimentacaoVO dadosSessaoItemMovimentacaoVO) throws SQLException {
    	// The key is set before getFields runs so that it is part of the inserted columns.
    	dadosSessaoItemMovimentacaoVO.setChave(new Date());
        String templateSQL = "INSERT INTO DADOS_SESSAO ";
        String templateCol = "(";
        String templateVal = "VALUES(";
        Map<String, Object> campos = super.getFields(dadosSessaoItemMovimentacaoVO);
        // Columns and placeholders follow the map's key order, and the later values() loop walks
        // the same unmodified HashMap in the same order, so the i-th value binds to the i-th
        // column.
        for(String campo : campos.keySet()) {
           templateCol = templateCol + campo + ",";
           templateVal = templateVal + "?,";
        }
        // Drops the trailing comma, e.g. "(origem,chave," becomes "(origem,chave)" and
        // "VALUES(?,?," becomes "VALUES(?,?);".
        templateCol = templateCol.substring(0, templateCol.length()-1)+")";
        templateVal = templateVal.substring(0, templateVal.length()-1)+");";
        templateSQL = templateSQL + templateCol + "\n" + templateVal;
        PreparedStatement prepareStatement = connection.prepareStatement(templateSQL);
        try {
        	int i = 1;
        	for(Object valor : campos.values()) {
        		prepareStatement.setObject(i++, valor);
        	}
        	prepareStatement.execute();
        } finally {
        	prepareStatement.close();
        }
    }

    public void deleteAll() throws SQLException {
        // WHERE 1=1 matches every row, so the whole table is cleared.
        String templateSQL = "DELETE FROM DADOS_SESSAO WHERE 1=1 ";
        PreparedStatement prepareStatement = connection.prepareStatement(templateSQL);
        prepareStatement.execute();
        prepareStatement.close();
    }

	/**
	 * Returns the cco of the first matching row, or null when none matches; dataViagem is compared
	 * as text, so it must use the stored date format.
	 */
	public String getCCO(String servico, String poltrona, String dataViagem) throws SQLException {
		String select = "SELECT * FROM DADOS_SESSAO WHERE servico = ? AND poltrona = ? AND data = ?";
        PreparedStatement prepareStatement = connection.prepareStatement(select);
        prepareStatement.setString(1, servico);
        prepareStatement.setString(2, poltrona);
        prepareStatement.setString(3, dataViagem);
        ResultSet resultSet = null;
        try {
        	resultSet = prepareStatement.executeQuery();
	    	if (resultSet.next()) {
	        	return resultSet.getString("cco");
	        } else {
	        	return null;
	        }
        } finally {
        	if (resultSet != null) {
        		resultSet.close();
        	}
            prepareStatement.close();
        }
	}

}
