package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;

import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface ConsultaPassagemService extends IService{

	/**
	 * Searches tickets between two movement dates, filtered by name and type.
	 */
	List<ConsultaPassagemVO> getResultadoConsulta(Date dtMovimento, Date dtMovimentoFinal, String nome, String tipo) throws ComunicacaoAS400Exception;

    DadosPassagem getDadosPassagem(ConsultaPassagemVO dados)  throws ComunicacaoAS400Exception;
    
    /**
     * Takes the same input as getDadosPassagem, for the printing path.
     */
    DadosPassagem getDadosPassagemImpressao(ConsultaPassagemVO dados)  throws ComunicacaoAS400Exception;
    
    
    InformacaoDevolucaoPassagem anularPoltronaOcupadaComandoG(MotivoDevolucao motivo) throws ComunicacaoAS400Exception;

	
	ConfirmacaoVendaReservaPassagem imprimirBoleto(DadosPassagem dadosPassagem)  throws ComunicacaoAS400Exception;
	
	/**
	 * Standard slip printing; reprint flag, ticket id and user credentials are passed as strings.
	 */
	ConfirmacaoVendaReservaPassagem imprimirBoletoPadrao(DadosPassagem dadosPassagem, String reimpressao, String idBilhete, String senhaUsuario, String user)  throws ComunicacaoAS400Exception;

	DadosPassagem getDadosPassagemReserva(ConsultaPassagemVO dados)  throws ComunicacaoAS400Exception;

	/**
	 * Every argument after the two dates is a String, including the available quantity.
	 */
	ConfirmacaoVendaReservaPassagem venderParaCentralEmissao(Date dataEmissao, Date dtVenda, String nomePassageiro,String codigoCliente, String motivoVendaAvulso, String numeroSecGrupo,String quantidadeDisponivel)throws ComunicacaoAS400Exception ;
	
	/**
	 * Reprints a non-fiscal boarding coupon; flagAmbiente, company and movement type are Integer
	 * codes.
	 */
	VendaPassagemVO reimpressaoCupomEmbarqueNaoFiscal(Integer flagAmbiente, Integer codigoEmpresa, Integer tipoMovimento, Calendar dataEmissao, String nomePassageiro, String numeroFiscalBilhete, Integer idMeiPgtoPassagem) throws ComunicacaoAS400Exception;
}
