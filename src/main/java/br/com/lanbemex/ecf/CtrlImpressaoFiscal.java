package br.com.lanbemex.ecf;

import bematech.ecf.EcfBematech;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Controle da impressora fiscal (ECF Bematech): confere o relógio da impressora com o do computador e se há Redução
 * Z pendente, e dá a série, a subsérie, o CCF e o COO do cupom que a impressora emite para a passagem. As verificações
 * respondem a mensagem de erro, ou vazio quando está tudo certo.
 */
public class CtrlImpressaoFiscal {

	/** Diferença máxima aceita entre o relógio da impressora fiscal e o do computador. */
	private static final Duration TOLERANCIA_RELOGIO = Duration.ofMinutes(5);

	private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private static final DateTimeFormatter DATA_HORA = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

	private final EcfBematech ecf = EcfBematech.getInstance();

	/**
	 * Erro quando o relógio da impressora fiscal se afasta do computador mais que a tolerância.
	 */
	public String validarDataHoraECF() {
		LocalDateTime agora = LocalDateTime.now();
		LocalDateTime dataHoraECF = ecf.dataHora();
		if (Duration.between(agora, dataHoraECF).abs().compareTo(TOLERANCIA_RELOGIO) > 0) {
			return "A data e hora da impressora fiscal (" + dataHoraECF.format(DATA_HORA) + ") diferem das do computador (" + agora.format(DATA_HORA)
					+ ") em mais de " + TOLERANCIA_RELOGIO.toMinutes() + " minutos. Acerte o relógio antes de imprimir.";
		}
		return "";
	}

	/**
	 * Erro quando o movimento de um dia anterior ainda não tem Redução Z, ou quando a última Redução Z é de data
	 * posterior à do computador.
	 */
	public String validarImpressoraReducaoZPendente() {
		LocalDate hoje = LocalDate.now();
		LocalDate movimento = ecf.dataMovimento();
		if (movimento != null && movimento.isBefore(hoje)) {
			return "Redução Z pendente na impressora fiscal (movimento de " + movimento.format(DATA) + "). Emita a Redução Z antes de imprimir.";
		}
		if (ecf.dataUltimaReducaoZ().isAfter(hoje)) {
			return "A última Redução Z da impressora fiscal (" + ecf.dataUltimaReducaoZ().format(DATA) + ") é posterior à data do computador.";
		}
		return "";
	}

	/**
	 * Série, subsérie, CCF e COO do cupom fiscal que a impressora emite para a passagem.
	 */
	public String[] getSerieSubSerieImpressoraFiscal() {
		ecf.abrirCupomFiscal();
		return new String[] { ecf.serie(), ecf.subSerie(), String.format("%06d", ecf.ccf()), String.format("%06d", ecf.coo()) };
	}

}
