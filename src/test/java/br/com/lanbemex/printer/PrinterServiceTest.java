/*
 * Tests PrinterService against a real CUPS queue: listing queues, finding one by name, printing a
 * report, and the error result when no default printer can be reached. Printing is driven only
 * through CDI. The nested Relatorio bean fires the @RelatorioImpressao list of lines, and collects
 * every @RelatorioImpressao String result the application sends back into one static list. The
 * no-default-printer case runs in a child JVM with its own CUPS_SERVER, so this JVM and the host's
 * CUPS setup are left untouched.
 */
package br.com.lanbemex.printer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.model.basic.Impressora;
import br.com.lanbemex.printer.service.PrinterService;
import br.com.lanbemex.relatorio.view.RelatorioImpressao;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import javax.enterprise.context.Dependent;
import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Precisa da fila CUPS padrão que o .ci/run cria: RELATORIO, gravando em /var/tmp/srvpfx-impressora.prn.
 */
class PrinterServiceTest {

	/**
	 * The queue must appear with this name both as its code and as its description.
	 */
	static final String FILA = "RELATORIO";
	static final Path ARQUIVO = Path.of("/var/tmp/srvpfx-impressora.prn");

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	@Test
	void listaAFilaDoCups() throws Exception {
		List<Impressora> impressoras = Aplicacao.bean(PrinterService.class).getPrintersList().get();
		assertTrue(impressoras.stream().anyMatch(i -> FILA.equals(i.getCodigo()) && FILA.equals(i.getDescription())));
	}

	@Test
	void achaAImpressoraPeloNome() throws Exception {
		PrinterService servico = Aplicacao.bean(PrinterService.class);
		// An unknown name gives null inside the result rather than an error.
		assertEquals(FILA, servico.getPrint(Impressora.getNewInstance(FILA)).get().getName());
		assertNull(servico.getPrint(Impressora.getNewInstance("INEXISTENTE")).get());
	}

	@Test
	void imprimeORelatorioNaFilaPadrao() throws Exception {
		// Deleting the file first keeps the poll below from being satisfied by output left over
		// from an earlier run.
		Files.deleteIfExists(ARQUIVO);
		// The result is asserted right after fire returns, so it must have been delivered by then.
		// The "< N P >" line is expected to be left out of the printed text.
		Aplicacao.bean(Relatorio.class).linhas.fire(FXCollections.observableArrayList("LINHA 1", "< N P >", "LINHA 2"));
		// resultados is static and never cleared, so this exact-list assert holds only while this
		// is the one print fired in this JVM.
		assertEquals(List.of("SUCESSO-Impressão Concluída!"), Relatorio.resultados);

		// CUPS writes the file on its own schedule, so this polls up to 100 times every 100 ms,
		// about 10 seconds, until the last line appears. If the file never appears, readString
		// below throws.
		for (int i = 0; i < 100 && !(Files.exists(ARQUIVO) && Files.readString(ARQUIVO).contains("LINHA 2")); i++) {
			Thread.sleep(100);
		}
		String impresso = Files.readString(ARQUIVO);
		assertTrue(impresso.contains("LINHA 1") && impresso.contains("LINHA 2"), impresso);
		assertFalse(impresso.contains("< N P >"), impresso);
	}

	/**
	 * Sem impressora padrão: outra JVM, com o CUPS_SERVER numa porta onde nada atende (o CUPS da máquina fica como está).
	 */
	@Test
	void semImpressoraPadraoDisparaOErro() throws Exception {
		// Same java binary and classpath as this run. Stderr is merged into stdout so that a
		// failure shows all child output in the assert message.
		ProcessBuilder jvm = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), SemImpressoraPadrao.class.getName()).redirectErrorStream(true);
		jvm.environment().put("CUPS_SERVER", "127.0.0.1:9");
		Process processo = jvm.start();
		// Reads all output before waitFor, so the child cannot block on a full pipe.
		String saida = new String(processo.getInputStream().readAllBytes());
		// Exit code 0 means main finished normally; the missing printer must come back as an
		// "ERRO-" result, not as a thrown exception.
		assertEquals(0, processo.waitFor(), saida);
		assertTrue(saida.contains("RESULTADOS [ERRO-"), saida);
	}

	/**
	 * Entry point of the child JVM. It starts its own application, because nothing is shared with
	 * the parent.
	 */
	static class SemImpressoraPadrao {
		public static void main(String[] args) throws Exception {
			Aplicacao.iniciar();
			Aplicacao.bean(Relatorio.class).linhas.fire(FXCollections.observableArrayList("LINHA 1"));
			System.out.println("RESULTADOS " + Relatorio.resultados);
			Inicio.encerrar();
		}
	}

	@Dependent
	static class Relatorio {
		static final List<Object> resultados = new CopyOnWriteArrayList<>();

		@Inject
		@RelatorioImpressao
		Event<ObservableList<String>> linhas;

		void resultado(@Observes @RelatorioImpressao String resultado) {
			resultados.add(resultado);
		}
	}

}
