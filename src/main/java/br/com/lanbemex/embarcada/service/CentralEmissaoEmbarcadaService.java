/*
 * Contract for the fiscal and boarding coupons of an on-board sale. emiteCupom takes the host's
 * confirmation and the device sale. The two print methods take each printed value as a separate
 * argument. executar turns a printer record into a ControleFiscal. Other methods map the device
 * sale to a CupomFiscalEmbarque and return a String from sale and confirmation. Only emiteCupom
 * and executar declare checked exceptions.
 */
package br.com.lanbemex.embarcada.service;

import br.com.lanbemex.centralemissao.transporte.ControleFiscal;
import br.com.lanbemex.centralemissao.transporte.CupomFiscalEmbarque;
import br.com.lanbemex.centralemissao.transporte.ImpressoraFiscalCE;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.embarcada.service.impl.CentralEmissaoEmbarcadaServiceImpl.TipoCorrida;
import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;

import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;

import java.math.BigDecimal;
import java.util.List;

/**
 * Cupom fiscal e de embarque da venda embarcada, emitido pela central de emissão.
 */
public interface CentralEmissaoEmbarcadaService {

	/**
	 * Declares Exception, so every caller must catch or rethrow any failure.
	 */
	void emiteCupom(ConfirmacaoVendaReservaPassagem confirmacao, PassagemEmbarcadaDTO passagemEmbarcada) throws Exception;

	/**
	 * Amounts arrive as BigDecimal and the rest mostly as strings. mensagemPromocional is a
	 * StringBuilder shared with the caller, not an immutable value. The rows of itemsBilhete and
	 * itemsFormasPago are untyped Object arrays, so caller and implementation must agree on the
	 * position of each column.
	 */
	void imprimirCupomFiscal(String embarque, String destino, String linha, String agencia, String data, String hora,
			String poltrona, String plataforma, String tipoPassagem, String rg, String nome, String endereco,
			String uFDestino, List<Object[]> itemsBilhete, List<Object[]> itemsFormasPago, BigDecimal totalDevolver,
			StringBuilder mensagemPromocional, String codOrigem, String codDestino, String claseDescricao,
			String tipoServico, BigDecimal precioCompleto, String numeroPassagem, Integer numeroServico,
			String dataServico, String codClasseServicio, String codigoCliente, String descLinha, String dataViagem);

	/**
	 * With dozens of consecutive String parameters, swapped arguments still compile, so keep the
	 * order exact. tarifaPromocional and isSegundaVia are boxed Booleans and can be passed null.
	 * tipoViagem uses TipoCorrida, nested in CentralEmissaoEmbarcadaServiceImpl, so renaming or
	 * moving that type changes this signature.
	 */
	void imprimirCupomEmbarque(String dadosFiscalRazaoSocial, String dadosFiscalEndereco, String dadosFiscalCNPJ,
			String dadosFiscalInscricaoEstadual, String dadosFiscalInscricaoMunicipal, String dadosFiscalTelefone,
			String servico, String dataHoraViagem, String embarque, String cveEstadoOrigem, String destino,
			String cveEstadoDestino, String poltrona, String bilhete, String plataforma, String tipopassagem,
			String nome, String numDoc, String usuario, String agencia, String linha, String prefixo,
			String datahoravenda, String valorTarifa, String valorPedagio, String valorTaxaEmbarque,
			String valorSeguro, String valorOutros, String icms, BigDecimal porcDescuento, Boolean tarifaPromocional,
			CategoriaVO categoriaGrupo, Integer formaPago, String classe, String tipoServico, TipoCorrida tipoViagem,
			String codOrigem, String codDestino, String cooBilhetePassagemReimpressao, String codDescontoReimpressao,
			String datahoraEmissaoReimpressao, String ccfReimpressao, String outrosTributos, Boolean isSegundaVia,
			BigDecimal precioCompleto, String numFidelidade, String numDoc2, String descDocTipo, String descDocTipo2,
			String tarifaOriginalAlias, String descFormaPago1, String descTelefone, String tributoOutros,
			String dataVenda, String numPassagem, String numServico, String dataServico, String descLinha,
			String numeroEmbarcada, String cooAhve);

	/**
	 * Maps an ImpressoraFiscalCE to a ControleFiscal and declares Exception.
	 */
	ControleFiscal executar(ImpressoraFiscalCE imp) throws Exception;

	/**
	 * Takes PassagemEmbarcadaVO, which carries the device fields and the COO that the DTO lacks.
	 */
	CupomFiscalEmbarque passagemEmbarcadaDtoTOFiscalEmbarque(ConfirmacaoVendaReservaPassagem confirmacao,
			PassagemEmbarcadaVO embarcada);

	/**
	 * The argument order here is DTO first, confirmation second, the reverse of emiteCupom.
	 */
	String getMensagemTributo(PassagemEmbarcadaDTO passagemEmbarcada, ConfirmacaoVendaReservaPassagem confirmacao);

}
