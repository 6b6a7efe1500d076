/*
 * Looks up and changes a service and its seat transfers on the AS400 host through the injected
 * AS400Comm, turning host failures into ComunicacaoAS400Exception. consultarServico fetches items
 * for the session's group, and carregaDados fills each item in place with Localidade objects from
 * the session, readable dates and a resolved movement type. getRetornoViagem queries the detailed
 * service and then releases it. getInitializeVendaPassagensVO calls it with connection "0", and
 * doTransferencia calls it with "2" and "1", each call followed by transferirPoltrona. The date
 * formats are shared instance fields reused by every item.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.messages.MessageControl;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.model.vendapassagens.vo.InitializeVendaPassagensVO;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.services.AlterarServicoService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.ItemAlterarServico;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class AlterarServicoServiceImpl implements AlterarServicoService {

	@Inject @AS400Connector
	private AS400Comm aS400Comm;
	@Inject @RJDadosSessao
	private DadosSessao dadosSessao;
	@Inject
	private MessageControl messageControl;
	@Inject @RJTimeUtilsQualifier
	private RJTimeUtils rjTimeUtils;
	
	/**
	 * Parses host dates held as two-digit year, month and day; dataOut turns the parsed Date into
	 * dd/MM/yyyy for display.
	 */
	final DateFormat dataIn = new SimpleDateFormat("yyMMdd");
	final DateFormat dataHoraIn = new SimpleDateFormat("yyMMddHHmm");
	final DateFormat dataOut = new SimpleDateFormat("dd/MM/yyyy");
	final DateFormat dataHoraOut = new SimpleDateFormat("dd/MM/yyyy HH:mm");	
	
	
	@Override
	public List<ItemAlterarServico> consultarServico(Integer servico, Date data) throws ComunicacaoAS400Exception {
		try {
			// The query is scoped by the session group's code. Catching Exception also wraps
			// runtime failures, including a NumberFormatException thrown while carregaDados parses
			// codes.
			return carregaDados(aS400Comm.consultaAlterarServico(servico, data, 
					dadosSessao.getGrupo().getCodigo()));
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public void alterarServico(ItemAlterarServico itemAlterarServico) throws ComunicacaoAS400Exception {
		try {
			aS400Comm.alterarServico(itemAlterarServico);
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	/**
	 * Mutates each item in place and returns the same list; ids are numbered from 1 in list order.
	 * An empty list comes back unchanged.
	 */
	private List<ItemAlterarServico> carregaDados(List<ItemAlterarServico> list) {
		int id = 1;
		for (ItemAlterarServico item : list) {
			// These parses sit outside any try, so a non-numeric code aborts the whole list and
			// reaches the caller's catch.
			int codOrigem = Integer.parseInt(item.getLocDe());
			int codDestino = Integer.parseInt(item.getLocAte());
			Localidade origem = 
					dadosSessao.getLocalidades().get(codOrigem);
			Localidade destino = 
					dadosSessao.getLocalidades().get(codDestino);

			item.setLocalidadeDe(origem);
			item.setLocalidadeAte(destino);
			
			// The boarding-place pair is filled only when the user's D2D67 value is present and
			// not "N" in any case. ondeSobe is read as two space-separated codes, so "12 34" gives
			// 12 and 34. A value with a single code or with two spaces between the codes fails to
			// parse and leaves both fields unset.
			if(dadosSessao.getUsuarioSessao().getD2D67() != null && !dadosSessao.getUsuarioSessao().getD2D67().equalsIgnoreCase("N")) {
				try {
					int codOrigemOndeSobe = Integer.parseInt(item.getOndeSobe().split(" ")[0].trim());
					int codDestinoOndeSobe = Integer.parseInt(item.getOndeSobe().split(" ")[1].trim());
					Localidade origemOndeSobe = 
							dadosSessao.getLocalidades().get(codOrigemOndeSobe);
					Localidade destinoOndeSobe = 
							dadosSessao.getLocalidades().get(codDestinoOndeSobe);
					item.setOrigemOndeSobe(origemOndeSobe);
					item.setDestinoOndeSobe(destinoOndeSobe);
				} catch (Exception e) {
					//noop
				}
			}
			try {
				// Replaces the raw codes with "code - description". If origem is null, the NPE is
				// swallowed and both raw codes stay. If only destino is null, locDe is already
				// replaced and locAte stays raw.
				item.setLocDe(origem.getCodigo() + " - " + origem.getDescription());
				item.setLocAte(destino.getCodigo() + " - " + destino.getDescription());
			} catch (Exception e) {
				//noop
			}
			try {
				// On a parse failure both fenDate and fen keep their received values; the same
				// holds for the travel date below.
				item.setFenDate(dataIn.parse(item.getFen()));
				item.setFen(dataOut.format(item.getFenDate()));
			} catch (Exception e) {
				//noop
			}
			try {
				item.setDataViagemDate(dataIn.parse(item.getDataViagem()));
				item.setDataViagem(dataOut.format(item.getDataViagemDate()));
			} catch (Exception e) {
				//noop
			}
			
			try {
				// setTipoMov has not run yet, so both getByVal calls see the raw host value. An
				// unknown value, whether the lookup throws or returns null and then fails on
				// getProperty, falls back to Venda with its localized label.
				item.setTipoMovEnum(TipoVenda.getByVal(item.getTipoMov()));
				item.setTipoMov(messageControl.getString(TipoVenda.getByVal(item.getTipoMov()).getProperty()));
			} catch (Exception e) {
				item.setTipoMov(messageControl.getString(TipoVenda.Venda.getProperty()));
				item.setTipoMovEnum(TipoVenda.Venda);
			}
			item.setId(id++);		
		}
		return list;
	}

	@Override
	public void liberarServico() throws ComunicacaoAS400Exception {
		try {
			aS400Comm.liberarServico();
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public Future<InitializeVendaPassagensVO> getInitializeVendaPassagensVO(PrincipalVO principalVO)
			throws CommonException {

		// The constructor argument is evaluated first, so the host query runs synchronously here;
		// the Future only wraps an already computed value.
		return new AsyncFutureResult<InitializeVendaPassagensVO>(
			new InitializeVendaPassagensVO(
				getRetornoViagem(principalVO, "0")
			)
		);
	}

	/**
	 * conexao is passed through to the host unchanged. When the seat is being changed, modalidade
	 * goes as null instead of the session's value.
	 */
	private ServicoDetalhado getRetornoViagem(final PrincipalVO principalVO, final String conexao) throws CommonException {
		
		String grupo = principalVO.getGrupo().getCodigo();
		Integer origem = principalVO.getDestinoDe().getCodigo();
		Integer destino = principalVO.getDestinoPara().getCodigo();
		Calendar data = rjTimeUtils.toCalendar(principalVO.getDataViagem());
		Integer servico = principalVO.getServico();
		ServicoDetalhado consultarServicoDetalhado;
		
		try {
			consultarServicoDetalhado = aS400Comm.consultarServicoDetalhado(
				origem, destino, servico, data, principalVO.isAlterarPoltrona()?null:dadosSessao.getModalidade(), grupo, conexao);
		} catch (AS400MensagemException e1) {
			throw new ComunicacaoAS400Exception(e1);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		} 
		// The release runs only after a successful query; the three throw paths above skip it.
		this.liberarServico();
		return consultarServicoDetalhado;
	}
	
	@Override
	public boolean doTransferencia(final Integer servico, final LocalDate dataViagem,
			final ItemAlterarServico alterarServico, final PrincipalVO principalVO) {
		
		// principalVO is mutated and left pointing at the original service and date after the
		// second step.
		try {
			principalVO.setServico(servico);
			principalVO.setDataViagem(dataViagem);
			if(getRetornoViagem(principalVO, "2") != null) {
				boolean success = aS400Comm.transferirPoltrona("2", alterarServico.getNtra(), 
							servico, rjTimeUtils.toDate(dataViagem), alterarServico.getPoltronaNova(), 
							alterarServico.getPoltrona(), alterarServico.getNtra());
				if(success) {
					// A successful first transfer returns false at once, without the second query,
					// the second transfer or a release here.
					return false;
				}
				this.liberarServico();
			}
			
			// Switches principalVO back to the item's own service and date. A non-numeric service
			// string throws NumberFormatException, which the CommonException catch does not cover.
			principalVO.setServico(Integer.parseInt(alterarServico.getServico()));
			principalVO.setDataViagem(rjTimeUtils.toLocalDate(alterarServico.getDataViagemDate()));
			
			if(getRetornoViagem(principalVO, "1") != null) {
				boolean success = aS400Comm.transferirPoltrona("1", alterarServico.getNtra(), 
						Integer.parseInt(alterarServico.getServico()), alterarServico.getDataViagemDate(), 
						alterarServico.getPoltronaNova(), alterarServico.getPoltrona(), "00");
				// Results: false if the second transfer succeeds, true if it fails or its query
				// returns null, and true on any CommonException.
				if(!success) {
					this.liberarServico();
					return true;
				}
				return false;
			}
			return true;

		} catch (CommonException e) {
			return true;
		}

	}
}
