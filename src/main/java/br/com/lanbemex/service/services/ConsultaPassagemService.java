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
	 * Searches tickets between two movement dates, filtered by type and search text.
	 */
	List<ConsultaPassagemVO> getResultadoConsulta(Date dataDe, Date dataAte, String tipo, String consulta) throws ComunicacaoAS400Exception;

    DadosPassagem getDadosPassagem(ConsultaPassagemVO dados)  throws ComunicacaoAS400Exception;
    
    /**
     * Takes the same input as getDadosPassagem, for the printing path.
     */
    DadosPassagem getDadosPassagemImpressao(ConsultaPassagemVO dados)  throws ComunicacaoAS400Exception;
    
    
    InformacaoDevolucaoPassagem anularPoltronaOcupadaComandoG(MotivoDevolucao motivo) throws ComunicacaoAS400Exception;

	
	ConfirmacaoVendaReservaPassagem imprimirBoleto(DadosPassagem dadosPassagem)  throws ComunicacaoAS400Exception;
	
	/**
	 * Standard slip printing; series, sub-series, CCF and COO are passed as strings.
	 */
	ConfirmacaoVendaReservaPassagem imprimirBoletoPadrao(DadosPassagem dadosPassagem, String serie, String subSerie, String ccf, String coo)  throws ComunicacaoAS400Exception;

	DadosPassagem getDadosPassagemReserva(ConsultaPassagemVO dados)  throws ComunicacaoAS400Exception;

	/**
	 * Every argument after the two dates is a String: the passenger name, series, sub-series, CCF and COO.
	 */
	ConfirmacaoVendaReservaPassagem venderParaCentralEmissao(Date dataDe, Date dataAte, String nome,String serie, String subSerie, String ccf,String coo)throws ComunicacaoAS400Exception ;
	
	/**
	 * Reprints a non-fiscal boarding coupon; origin, destination, service and agency are Integer
	 * codes.
	 */
	VendaPassagemVO reimpressaoCupomEmbarqueNaoFiscal(Integer aOrigem, Integer aDestino, Integer aServico, Calendar aData, String aPoltrona, String aNumeroPassagem, Integer aAgencia) throws ComunicacaoAS400Exception;
}
