/*
 * Stand-in for the Bematech fiscal printer (ECF) attached to this machine and its driver, which can't be had here.
 * One device (getInstance) with its own clock (this machine's clock moved by what acertarRelogio set), its series and
 * sub-series, the COO (every document) and CCF (fiscal coupons) counters and the day of the last Reduction Z, seeded
 * from ecf/bematech.properties. A fiscal coupon starts the movement day when none is open; a Reduction Z closes it.
 * While a past movement day has no Reduction Z the device opens no coupon.
 */
package bematech.ecf;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Properties;

public final class EcfBematech {

	private static final EcfBematech INSTANCE = new EcfBematech();

	private final String serie;
	private final String subSerie;
	private int coo;
	private int ccf;
	private LocalDate dataUltimaReducaoZ;
	private LocalDate dataMovimento;
	private Duration desvioRelogio = Duration.ZERO;

	private EcfBematech() {
		Properties estado = new Properties();
		try (InputStream entrada = EcfBematech.class.getResourceAsStream("/ecf/bematech.properties")) {
			estado.load(entrada);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		serie = estado.getProperty("serie");
		subSerie = estado.getProperty("subSerie");
		coo = Integer.parseInt(estado.getProperty("coo"));
		ccf = Integer.parseInt(estado.getProperty("ccf"));
		dataUltimaReducaoZ = LocalDate.parse(estado.getProperty("dataUltimaReducaoZ"));
	}

	public static EcfBematech getInstance() {
		return INSTANCE;
	}

	public synchronized LocalDateTime dataHora() {
		return LocalDateTime.now().plus(desvioRelogio);
	}

	/**
	 * Sets the device clock; from then on it runs at the same pace as this machine's.
	 */
	public synchronized void acertarRelogio(LocalDateTime dataHora) {
		desvioRelogio = Duration.between(LocalDateTime.now(), dataHora);
	}

	/**
	 * Opens (and, as the ticket is its only item, closes) a fiscal coupon: COO and CCF move on.
	 */
	public synchronized void abrirCupomFiscal() {
		LocalDate hoje = dataHora().toLocalDate();
		if (dataMovimento != null && dataMovimento.isBefore(hoje)) {
			throw new IllegalStateException("ECF bloqueado: Redução Z pendente");
		}
		if (dataMovimento == null) {
			dataMovimento = hoje;
		}
		coo++;
		ccf++;
	}

	/**
	 * Closes the movement day: the Z report is a document of its own (COO).
	 */
	public synchronized void reducaoZ() {
		coo++;
		dataUltimaReducaoZ = dataHora().toLocalDate();
		dataMovimento = null;
	}

	public String serie() {
		return serie;
	}

	public String subSerie() {
		return subSerie;
	}

	public synchronized int coo() {
		return coo;
	}

	public synchronized int ccf() {
		return ccf;
	}

	public synchronized LocalDate dataUltimaReducaoZ() {
		return dataUltimaReducaoZ;
	}

	/**
	 * The day of the first document after the last Reduction Z, or null when there is none.
	 */
	public synchronized LocalDate dataMovimento() {
		return dataMovimento;
	}

}
