/*
 * Builds a sale value object from passage data read from the AS400, so an existing ticket can go
 * through the sale flow again. When no confirmation is given, a default one is made from the
 * passage's number, ICMS rate and tax, with all ICMS flags on. Most fields are copied straight
 * across. Location codes are resolved to descriptions through the session localities.
 * Comma-decimal price strings are parsed to BigDecimal and summed into the total. The confirmation
 * object, whether given or created, is changed in place and attached to the result.
 */
package br.com.lanbemex.util.adapters.impl;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.util.adapters.DadosPassagemVendaPassagemAdapter;
import br.com.lanbemex.util.calculos.CPF_CNPJ_Validador;

import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class DadosPassagemVendaPassagemAdapterImpl implements DadosPassagemVendaPassagemAdapter   {

	 
	
 	@Inject @RJDadosSessao private DadosSessao dadosSessao;

	 
		
 
	@Override
	public    VendaPassagemVO   dadosPassagemToVendaPassagemVO(DadosPassagem dadosPassagem,ConfirmacaoVendaReservaPassagem confirmacaoVendaReservaPassagem) {


		final VendaPassagemVO venda = new VendaPassagemVO(); 

		if (confirmacaoVendaReservaPassagem == null) {
			confirmacaoVendaReservaPassagem = new ConfirmacaoVendaReservaPassagem();
			confirmacaoVendaReservaPassagem.setNumeroPassagemGeradoSRVP(dadosPassagem.getFxNumero());
			confirmacaoVendaReservaPassagem.setAtribuirICMSPedagio(true);
			confirmacaoVendaReservaPassagem.setAtribuirICMSTaxa(true);
			confirmacaoVendaReservaPassagem.setPercentualICMS(dadosPassagem.getFxICMS());
			confirmacaoVendaReservaPassagem.setManterValorICMS(true);
			confirmacaoVendaReservaPassagem.setTributo(dadosPassagem.getFxTributo());
		}

		venda.setDadosPassagem(dadosPassagem);
		venda.setConfirmacaoVendaReservaPassagem(confirmacaoVendaReservaPassagem);
		venda.setModalidade(dadosSessao.getModalidade().getTipo());

		final ServicoDetalhado detalhado = new ServicoDetalhado();

		venda.setServicoDetalhado(detalhado);

		// The company map is keyed by the passage's company value. A key with no entry gives null,
		// and the getDescription call then throws.
		venda.setNomeEmpresa(dadosSessao.getEmpresas().get(dadosPassagem.getFxEmpresa()).getDescription());

		venda.setDescFormaPagoPtaAtendido("Pta.Atendido");

		venda.setValorFormaPagoPtaAtendido(dadosPassagem.getFxValor());// esta é a descricao do valor como p. atendido,,
																		// não é valor de calculo
		venda.setFp1(dadosPassagem.getTransacaoFormaPagamento1());
		venda.setFp2(dadosPassagem.getTransacaoFormaPagamento2());

		venda.setPaisResidencia(dadosPassagem.getFxDoc4());

		// Any failure while formatting as a CPF falls back to the raw document text.
		try {
			venda.setNumeroDocumento(CPF_CNPJ_Validador.convertToCPF(dadosPassagem.getFxDoc2()));
		} catch (Exception e) {
			venda.setNumeroDocumento(dadosPassagem.getFxDoc2());
		}

		venda.setNumeroDocumento2(dadosPassagem.getFxDoc3());
		venda.setLocalEmbarque(dadosPassagem.getFxSobeOnde());
		venda.setQuantidadeIda(1);
		venda.setUsuario(dadosPassagem.getFxUsuario());
		venda.setNacionalidade(dadosPassagem.getFxDoc4());

		venda.setCodigoCliente(dadosPassagem.getFxCodCliente());
		venda.setTipoDocumento(dadosPassagem.getFxDoc1());

		venda.setTipoVenda(dadosPassagem.getTipoVenda());

		// A non-empty confirmation origin is kept on the sale as given. The confirmation's own
		// field is then replaced by the matching locality description. For example, "123" stays
		// "123" on the sale and becomes the description of locality 123 on the confirmation. If
		// the text is not an integer or has no locality, the passage's origin code is used for
		// both instead. The destination below follows the same rule.
		if (confirmacaoVendaReservaPassagem.getOrigem() != null
				&& !confirmacaoVendaReservaPassagem.getOrigem().isEmpty()) {
			venda.setOrigem(confirmacaoVendaReservaPassagem.getOrigem());
			try {
				confirmacaoVendaReservaPassagem.setOrigem(dadosSessao.getLocalidades()
						.get(Integer.valueOf(confirmacaoVendaReservaPassagem.getOrigem())).getDescription());
			} catch (Exception e) {
				venda.setOrigem(dadosPassagem.getOrigem().getCodigo().toString());
				confirmacaoVendaReservaPassagem.setOrigem(dadosSessao.getLocalidades()
						.get(dadosPassagem.getOrigem().getCodigo()).getDescription());
			}
		} else {
			venda.setOrigem(dadosPassagem.getOrigem().getCodigo().toString());
			confirmacaoVendaReservaPassagem.setOrigem(
					dadosSessao.getLocalidades().get(dadosPassagem.getOrigem().getCodigo()).getDescription());
		}
		if (confirmacaoVendaReservaPassagem.getDestino() != null
				&& !confirmacaoVendaReservaPassagem.getDestino().isEmpty()) {
			venda.setDestino(confirmacaoVendaReservaPassagem.getDestino());
			try {
				confirmacaoVendaReservaPassagem.setDestino(dadosSessao.getLocalidades()
						.get(Integer.valueOf(confirmacaoVendaReservaPassagem.getDestino())).getDescription());
			} catch (Exception e) {
				venda.setDestino(dadosPassagem.getDestino().getCodigo().toString());
				confirmacaoVendaReservaPassagem.setDestino(dadosSessao.getLocalidades()
						.get(dadosPassagem.getDestino().getCodigo()).getDescription());
			}
		} else {
			venda.setDestino(dadosPassagem.getDestino().getCodigo().toString());
			confirmacaoVendaReservaPassagem.setDestino(
					dadosSessao.getLocalidades().get(dadosPassagem.getDestino().getCodigo()).getDescription());
		}
		venda.setCategoria(dadosPassagem.getCategoriaVO());
		
		// If the agency text is not an integer, the error is swallowed and the agency stays unset.
		try {
			venda.setAgencia(Integer.valueOf(dadosPassagem.getFxAgenciaImp()));
			
		} catch (Exception e) {
		}
		// Replaces the modality type set near the start, so the returned object carries the
		// modality code.
		venda.setModalidade(dadosSessao.getModalidade().getCodigo());

		venda.setPoltrona(dadosPassagem.getFxPoltrona());
		venda.setServico(dadosPassagem.getFxServico());
		venda.setSerie(dadosPassagem.getFxSerie());
		venda.setNome(dadosPassagem.getFxNome());
		venda.setParaHora(dadosPassagem.getFxHora());
		// For example, "3/4" gives "3". A value without a slash is kept whole.
		venda.setPlataforma(dadosPassagem.getFxPlataforma1().split("/")[0]); // somente a parte antes da "/"
		venda.setNumPassageiro(dadosPassagem.getFxNumero());
		venda.setFolioPreimpreso(dadosPassagem.getFxPassPreImpresso1());
		venda.setSubSerie(dadosPassagem.getFxSubSerie());

		// Prices arrive with comma decimals, so "12,50" becomes 12.50. A null price string throws
		// here.
		venda.setPTarifa(new BigDecimal(dadosPassagem.getFxPreco().replaceAll(",", ".")));
		venda.setPSeguro(new BigDecimal(dadosPassagem.getFxSeguro().replaceAll(",", ".")));
		// A zero insurance sets the deduct-insurance flag. A zero tax sets deduct-tax and clears
		// incorporate-tax, and any other tax value does the reverse.
		venda.getConfirmacaoVendaReservaPassagem().setDeduzirSeguroPreco(venda.getPSeguro().compareTo(BigDecimal.ZERO) == 0);
		venda.setPTaxa(new BigDecimal(dadosPassagem.getFxTaxa().replaceAll(",", ".")));
		venda.getConfirmacaoVendaReservaPassagem().setDeduzirTaxaPreco(venda.getPTaxa().compareTo(BigDecimal.ZERO) == 0);
		venda.getConfirmacaoVendaReservaPassagem().setIncorporaTaxaPreco(venda.getPTaxa().compareTo(BigDecimal.ZERO) != 0);
		
		venda.setPPedagio(new BigDecimal(dadosPassagem.getFxPedagio().replaceAll(",", ".")));

		venda.setPOutros(new BigDecimal(dadosPassagem.getFxOutros().replaceAll(",", ".")));

		// Sums fare, insurance, tax, toll and other charges. For example, 10.50 + 1.00 + 0 + 2.25
		// + 0 gives 13.75. The same total is stored as a double, as the attended-point payment
		// text (replacing the raw value set earlier), and as a BigDecimal.
		BigDecimal val = new BigDecimal("0.00").setScale(2);
		val = val.add(venda.getPTarifa());
		val = val.add(venda.getPSeguro());
		val = val.add(venda.getPTaxa());
		val = val.add(venda.getPPedagio());
		val = val.add(venda.getPOutros());
		venda.setPreco(val.doubleValue());
		venda.setValorFormaPagoPtaAtendido(val.toString());
		venda.setPTotal(val);

		// A missing percentage or discount amount counts as zero.
		venda.setPercentualDesconto( (dadosPassagem.getFxDescontoP()==null) ?0.0:dadosPassagem.getFxDescontoP().doubleValue());

		
		venda.setPDescontoValor(
				new BigDecimal((dadosPassagem.getFxDescontoD()==null)?"0":dadosPassagem.getFxDescontoD().replaceAll(",",	".")));		
 
		// Both nominal fare fields take the same parsed value, and so do both nominal other-charge
		// fields.
		venda.setPlTarifaNominal(new BigDecimal(dadosPassagem.getFxPrecoN().replaceAll(",", ".")));
		venda.setPnTarifaNominal(new BigDecimal(dadosPassagem.getFxPrecoN().replaceAll(",", ".")));

		venda.setPlOutrasNominal(new BigDecimal(dadosPassagem.getFxOutrosN().replaceAll(",", ".")));
		venda.setPnOutrasNominal(new BigDecimal(dadosPassagem.getFxOutrosN().replaceAll(",", ".")));

		venda.setPAumentoValor(BigDecimal.ZERO);

		venda.setPoltrona(dadosPassagem.getFxPoltrona());
		venda.setDataViagem(dadosPassagem.getFxDataViagemCal());
		// The time of day is formatted only when a travel date exists, for example 14:05.
		if (dadosPassagem.getFxDataViagemCal() != null) {
			DateFormat df = new SimpleDateFormat("HH:mm");
			venda.setHoraViagem(df.format(dadosPassagem.getFxDataViagemCal().getTime()));
		}

		// The detailed-service object is already attached to the sale, so setting its hour here is
		// seen through the sale.
		detalhado.setBuscaDestinoHora(dadosPassagem.getFxHoraH());
		venda.setDestinoLugar(dadosPassagem.getFxTcltt());
		// These fields are set again from the raw passage values, so the document number ends up
		// without CPF formatting.
		venda.setNome(dadosPassagem.getFxNome());
		venda.setNumeroDocumento(dadosPassagem.getFxDoc2());
		venda.setTipoDocumento(dadosPassagem.getFxDoc1());
		venda.setLocalEmbarque(dadosPassagem.getFxSobeOnde());

		// A non-empty second discount overrides the discount amount parsed above.
		if (dadosPassagem.getFxDesconto2() != null && !dadosPassagem.getFxDesconto2().isEmpty()) {
			venda.setPDescontoValor(new BigDecimal(dadosPassagem.getFxDesconto2().replaceAll(",", ".")));
		}

		return venda;
	}

 
}
