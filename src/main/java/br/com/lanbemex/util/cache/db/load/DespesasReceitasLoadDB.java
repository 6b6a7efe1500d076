/*
 * Persists DespesaReceita entries in DESPESAS_RECEITAS. load fills entities by reflection, leaving
 * the movement, payment form and company as placeholders that carry only a code. bindObjects then
 * replaces each placeholder with the full instance from the session data and sets the entry's type
 * from the movement's credit/debit flag. save assigns the next code as MAX(CODIGO)+1, builds the
 * INSERT from getFields minus some keys and writes the code back to the entity. delete removes one
 * entry by code; deleteAll removes all of them.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;

import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DespesasReceitasLoadDB extends DBQueryHelper<DespesaReceita> {

    @Inject
    protected Connection connection;
    @Inject @RJDadosSessao
    private DadosSessao dadosSessao;

    /**
     * Returns null rather than an empty list when the table has no rows; the next() call positions
     * the cursor on the first row, as fillListEntityFromDB requires.
     */
    public List<DespesaReceita> load() throws SQLException, InstantiationException, IllegalAccessException {
        String sql = "select * from DESPESAS_RECEITAS";
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        ResultSet resultSet = prepareStatement.executeQuery();
        try {
            if (resultSet.next()) {
                return bindObjects(resultSet);
            }
        } finally {
            resultSet.close();
            prepareStatement.close();
        }
        return null;
    }

    private List<DespesaReceita> bindObjects(ResultSet resultSet) throws InstantiationException, IllegalAccessException, SQLException {
        List<DespesaReceita> list = super.fillListEntityFromDB(DespesaReceita.class, resultSet);
        for(DespesaReceita despesaReceita : list) {
            // The placeholder built by fillEntityBeanFromDB holds only the code read from the
            // column.
            String codMovimentacaoFinanceira = despesaReceita.getDescricao().getCodigo();
            for(MovimentoFinanceiro movimentoFinanceiro : dadosSessao.getMovimentosFinanceiros().values()) {
                // Linear search over the session's movements; the first one with an equal code
                // replaces the placeholder, and if none matches, the placeholder stays and tipo is
                // left unset.
                if(movimentoFinanceiro.getCodigo().equals(codMovimentacaoFinanceira)) {
                    despesaReceita.setDescricao(movimentoFinanceiro);
                    // "C" means credit and gives RECEITAS; any other flag gives DESPESAS.
                    if(movimentoFinanceiro.getTipoCreditoDebito().equals("C")) {
                    	despesaReceita.setTipo(TipoMovimentoFinanceiro.RECEITAS);
                    } else {
                    	despesaReceita.setTipo(TipoMovimentoFinanceiro.DESPESAS);
                    }
                    break;
                }
            }
            String codFormaPagamento = despesaReceita.getFormaPagamento().getCodigo();
            for(FormaPagamento formaPagamento : dadosSessao.getFormasPagamento().values()) {
                if(formaPagamento.getCodigo().equals(codFormaPagamento)) {
                    despesaReceita.setFormaPagamento(formaPagamento);
                    break;
                }
            }
            String codEmpresa = despesaReceita.getEmpresa().getCodigo();
            for(Empresa empresa : dadosSessao.getEmpresas().values()) {
                if(empresa.getCodigo().equals(codEmpresa)) {
                    despesaReceita.setEmpresa(empresa);
                    break;
                }
            }
        }
        return list;
    }

    public void save(DespesaReceita despesaReceita) throws SQLException {
        String templateSQL = "INSERT INTO DESPESAS_RECEITAS (#cols) VALUES (#values)";
        String templateCols = "";
        String templateValues = "";
        // The code is computed before inserting, e.g. a highest existing code of 41 gives 42.
        Long codigo = getMaxId();
        Map<String, Object> campos = super.getFields(despesaReceita);
        List<Object> valores = new ArrayList<>();
        // Overrides any codigo value that getFields produced.
        campos.put("codigo", codigo);
        // These keys are dropped so the INSERT has no such columns.
        if (campos.containsKey("codigoFormaPagamento")) {
            campos.remove("codigoFormaPagamento");
        }
        if (campos.containsKey("seguroOpcional")) {
        	campos.remove("seguroOpcional");
        }
        for(String campo : campos.keySet()) {
        	// o campo DATA só é inserido quando o caixa estiver fechado
        	if (campo.toLowerCase().equals("data")) {
				// Only Boolean.TRUE keeps the data column; null or FALSE skips it.
				if (despesaReceita.getCaixaFechado() == null) {
					continue;
				} else if (despesaReceita.getCaixaFechado().equals(Boolean.FALSE)) {
					continue;
				}
			}
           templateCols = templateCols + campo + ", ";
           templateValues = templateValues + "?, ";
           // valores is filled in the same order the columns are appended, so placeholder i binds
           // valores.get(i-1).
           valores.add(campos.get(campo));
        }
        // Retirar a última ocorrência de ", "
        templateCols = templateCols.substring(0, templateCols.length()-2);
        templateValues = templateValues.substring(0, templateValues.length()-2);
        // Placeholders are swapped in with replaceAll, e.g. giving "INSERT INTO DESPESAS_RECEITAS
        // (codigo, valor) VALUES (?, ?)".
        templateSQL = templateSQL.replaceAll("#cols", templateCols).replaceAll("#values", templateValues);
        PreparedStatement prepareStatement = connection.prepareStatement(templateSQL);
        try {
        	for (int i = 0; i < valores.size(); i++) {
        		prepareStatement.setObject(i + 1, valores.get(i));
        	}
        	prepareStatement.executeUpdate();
        } finally {
        	prepareStatement.close();
        }
        // The code is written back only after executeUpdate returns; if the insert throws, the
        // entity keeps its previous code.
        despesaReceita.setCodigo(codigo);
    }

    private long getMaxId() throws SQLException {
        PreparedStatement prepareStatement = connection.prepareStatement("SELECT MAX(CODIGO) FROM DESPESAS_RECEITAS");
        ResultSet resultSet = prepareStatement.executeQuery();
        try {
            if (resultSet.next()) {
                // On an empty table MAX returns one row with NULL, which getLong reads as 0, so
                // the first code is 1.
                return resultSet.getLong(1)+1;
            }
            return 1L;
        } finally {
            resultSet.close();
            prepareStatement.close();
        }
    }

    public void delete(DespesaReceita despesaReceita) throws SQLException {
        // The code is concatenated into the statement text instead of being bound as a parameter.
        String sql = "delete from DESPESAS_RECEITAS where codigo = "+despesaReceita.getCodigo();
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        prepareStatement.execute();
        prepareStatement.close();
    }

    public void deleteAll() throws SQLException {
        String sql = "delete from DESPESAS_RECEITAS";
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        prepareStatement.execute();
        prepareStatement.close();
    }

}
