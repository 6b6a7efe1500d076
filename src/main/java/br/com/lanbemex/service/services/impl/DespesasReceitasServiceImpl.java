/*
 * Handles the confirmation, removal and listing of expense and revenue entries by pairing an AS400
 * call with a local store kept in DespesasReceitasLoadDB. A confirmation or removal first fills in
 * the Mod11 check digit, then sends the entry through confirmaDespesasReceitas. It then saves or
 * deletes the local copy, and that local write is reached only if the AS400 call returned without
 * throwing. Annulment in APAGAR mode and the listing and clear-all operations touch only the local
 * store. Checked failures are wrapped in ComunicacaoAS400Exception wherever the method does not
 * declare them.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.services.DespesasReceitasService;
import br.com.lanbemex.util.cache.db.load.DespesasReceitasLoadDB;
import br.com.lanbemex.util.calculos.Mod11;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Modo;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class DespesasReceitasServiceImpl implements DespesasReceitasService {

	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;

	@Inject
	private DespesasReceitasLoadDB despesasReceitasLoadDB;

	@RJDadosSessao
	@Inject
	private DadosSessao dadosSessao;

	@Override
	public void confirmacao(DespesaReceita despesaReceita)
			throws ComunicacaoAS400Exception, AS400MensagemException, AS400Exception, AS400TimeOutException,
			SQLException {
		// The entry's description and its MCCOAG must be non-null, because equals is called on
		// that value. An MCCOAG of "N" skips the Mod11 digit, and any other value is also passed
		// to Mod11 as its fourth argument.
		if (!despesaReceita.getDescricao().getMCCOAG().equals("N")) { // calcula MOD11
			despesaReceita.setDigitoVerificadorMod11(
					Mod11.getValue(despesaReceita.getNumero(), despesaReceita.getNumeroDv(),
							despesaReceita.getSerieDv(), despesaReceita.getDescricao().getMCCOAG()));
		}
		// The remote confirmation comes before the local save, so an AS400 failure leaves the
		// local store untouched.
		aS400Comm.confirmaDespesasReceitas(despesaReceita, null);
		despesasReceitasLoadDB.save(despesaReceita);
	}

	@Override
	public Future<List<DespesaReceita>> carregaGrid() throws ComunicacaoAS400Exception {
		try {
			// load() runs on the calling thread before the AsyncFutureResult is built, so a
			// database error surfaces here rather than through the Future.
			return new AsyncFutureResult<List<DespesaReceita>>(despesasReceitasLoadDB.load());
		} catch (InstantiationException | IllegalAccessException | SQLException e) {
			// Reflection and SQL failures from the loader are rethrown as the single declared
			// type, so callers handle one exception.
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public void eliminar(DespesaReceita despesaReceita)
			throws AS400MensagemException, AS400Exception, AS400TimeOutException, SQLException ,
			ComunicacaoAS400Exception{
		if (!despesaReceita.getDescricao().getMCCOAG().equals("N")) { // calcula MOD11
			despesaReceita.setDigitoVerificadorMod11(Mod11.getValue(despesaReceita.getNumero(),despesaReceita.getNumeroDv(),despesaReceita.getSerieDv(),despesaReceita.getDescricao().getMCCOAG()));
		}
		// This is the same AS400 call that confirmacao makes. The only difference between the two
		// methods is that the local copy is deleted here instead of saved.
		aS400Comm.confirmaDespesasReceitas(despesaReceita, null);
		despesasReceitasLoadDB.delete(despesaReceita);
	}

	@Override
	public void anular(DespesaReceita despesaReceita) throws ComunicacaoAS400Exception {
		// APAGAR mode removes the local entry only, with no check digit and no AS400 call.
		if (despesaReceita.getModo().equals(Modo.APAGAR)) {
			try {
				despesasReceitasLoadDB.delete(despesaReceita);
			} catch (SQLException e) {
				throw new ComunicacaoAS400Exception(e);
			}
		} else {
			// This path computes the check digit without testing MCCOAG for "N", so the digit is
			// recomputed for every non-APAGAR entry.
			despesaReceita.setDigitoVerificadorMod11(Mod11.getValue(despesaReceita.getNumero(), despesaReceita.getNumeroDv(), despesaReceita.getSerieDv(), despesaReceita.getDescricao().getMCCOAG()));
			try {
				aS400Comm.confirmaDespesasReceitas(despesaReceita, null);
				despesasReceitasLoadDB.delete(despesaReceita);
			} catch (AS400MensagemException | AS400Exception | AS400TimeOutException | SQLException e) {
				// Any of the remote or database failures becomes ComunicacaoAS400Exception, and if
				// the AS400 call fails, the local delete is not attempted.
				throw new ComunicacaoAS400Exception(e);
			}
		}
	}

	@Override
	public void carregarRelatorio(DespesaReceita despesaReceita) throws ComunicacaoAS400Exception {

	}

	@Override
	public void apagarHistoricoLocal() throws ComunicacaoAS400Exception {
		try {
			// Clears every locally stored entry and does not notify the AS400.
			despesasReceitasLoadDB.deleteAll();
		} catch (SQLException e) {
			throw new ComunicacaoAS400Exception(e);
		}

	}

}
