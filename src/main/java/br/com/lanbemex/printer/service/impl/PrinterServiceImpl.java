/*
 * Lists the installed JavaFX printers as Impressora values and finds one printer by matching an
 * Impressora code to a printer name; both results come wrapped in an AsyncFutureResult. As a CDI
 * observer of @RelatorioImpressao lists, print sends report lines to the default print service. It
 * then waits on a PrintJobWatcher until a job listener sets its done flag. Outcomes go back as
 * strings fired on the same qualified event.
 */
package br.com.lanbemex.printer.service.impl;

import br.com.lanbemex.model.basic.Impressora;
import br.com.lanbemex.printer.service.PrinterService;
import br.com.lanbemex.relatorio.view.RelatorioImpressao;
import br.com.lanbemex.result.AsyncFutureResult;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Future;

import javafx.collections.ObservableList;
import javafx.collections.ObservableSet;
import javafx.print.Printer;

import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.event.PrintJobAdapter;
import javax.print.event.PrintJobEvent;

public class PrinterServiceImpl implements PrinterService {

	/**
	 * Status channel for print: every fired value is a String starting with "ERRO-" or "SUCESSO-".
	 */
	@Inject
	@RelatorioImpressao
	private Event<Object> evento;

	@Override
	public Future<List<Impressora>> getPrintersList() {
		List<Impressora> impressoras = new ArrayList<Impressora>();
		ObservableSet<Printer> allPrinters = Printer.getAllPrinters();
		for (Printer printer : allPrinters) {
			// The printer name is passed as both constructor arguments; getPrint later compares
			// getCodigo with Printer.getName.
			impressoras.add(new Impressora(printer.getName(),printer.getName()));
		}
		// With no printers installed, the future holds an empty list.
		return new AsyncFutureResult<List<Impressora>>(impressoras);
	}

	@Override
	public Future<Printer> getPrint(Impressora ipImpressora) {
		if(ipImpressora!=null) {
			// Takes the first printer whose name equals the code exactly, case included; with no
			// match the future holds null.
			Optional<Printer> findFirst = Printer.getAllPrinters().stream().filter(t->t.getName().equals(ipImpressora.getCodigo())).findFirst();
			return new AsyncFutureResult<Printer>(findFirst.orElse(null));
		}
		// Null input yields a future of null rather than an exception, the same as a failed match.
		return new AsyncFutureResult<Printer>(null);
	}
	
	/**
	 * Observer for report lines: joins them with newlines and sends them to the default print
	 * service, blocking until the job ends. Without a default print service an error is fired.
	 */
	private void print(@Observes @RelatorioImpressao ObservableList<String> toPrint) {

		// AUTOSENSE leaves the print service to work out the document format from the bytes.
		DocFlavor flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
		PrintService service = PrintServiceLookup.lookupDefaultPrintService();
		if (service == null) {
			evento.fire("ERRO-Nenhuma impressora padrão configurada.");
			return;
		}
		// set print attributes
		PrintRequestAttributeSet attr_set = new HashPrintRequestAttributeSet();
		attr_set.add(new Copies(1)); 
		// construct print job
		StringBuffer buffer = new StringBuffer("");
		for (Object object : toPrint) {
			// Drops lines whose trimmed text is "< N P >", so ["A", " < N P > ", "B"] prints
			// "A\nB\n"; every kept line, the last included, ends with a newline.
			if(object.toString().trim().equals("< N P >")) {
				continue;
			}
			buffer.append(object).append("\n");
		}
		// String.getBytes with US-ASCII replaces characters outside ASCII, such as accented
		// letters, with '?'.
		InputStream stream = new ByteArrayInputStream(buffer.toString().getBytes(StandardCharsets.US_ASCII));
		Doc doc = new SimpleDoc(stream, flavor, null);
		// print data
		try {
			DocPrintJob job = service.createPrintJob();
			// The watcher registers its listener before print is called, so no job event is
			// missed.
			PrintJobWatcher pjw = new PrintJobWatcher(job);
			job.print(doc, attr_set);
			// Returns once any listener callback has set done.
			pjw.waitForDone();
			evento.fire("SUCESSO-Impressão Concluída!");
		} catch (PrintException e) {
			// Only PrintException is caught here; its message follows the ERRO- prefix.
			evento.fire("ERRO-"+e.getMessage()); 
		}
	}

	/**
	 * Lets the printing thread wait for a job's end; done is guarded by this watcher's monitor.
	 */
	class PrintJobWatcher {
		boolean done = false;
		int countTrys = 0;

		PrintJobWatcher(DocPrintJob job) {
			job.addPrintJobListener(new PrintJobAdapter() {
				// Cancel, failure and no-more-events all map to cancel, which differs from allDone
				// only in the logged message.
				public void printJobCanceled(PrintJobEvent pje) {
					cancel();
				}

				public void printJobCompleted(PrintJobEvent pje) {
					allDone();
				}

				public void printJobFailed(PrintJobEvent pje) {
					cancel();
				}

				public void printJobNoMoreEvents(PrintJobEvent pje) {
					cancel();
				}

				void allDone() {
					// The lock is on the outer watcher, not the anonymous adapter, because
					// waitForDone waits on that monitor, and notify without holding it throws
					// IllegalMonitorStateException.
					synchronized (PrintJobWatcher.this) {
						done = true;
						System.out.println("Printing done ...");
						PrintJobWatcher.this.notify();
					}
				}

				void cancel() {
					synchronized (PrintJobWatcher.this) {
						done = true;
						System.out.println("Printing canceled ...");
						PrintJobWatcher.this.notify();
					}
				}
			});
		}

		public synchronized void waitForDone() {
			try {
				// Re-checking done after each wake-up covers spurious wake-ups and a callback that
				// ran before waiting began.
				while (!done) {
					wait();
				}
			} catch (InterruptedException e) {
			}
		}
	}
	
	
}
