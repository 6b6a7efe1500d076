/*
 * Declares two printer lookups that hand back their results as Future values, using the JavaFX
 * Printer type.
 */
package br.com.lanbemex.printer.service;

import br.com.lanbemex.model.basic.Impressora;

import java.util.List;
import java.util.concurrent.Future;

import javafx.print.Printer;

public interface PrinterService {
	Future<List<Impressora>> getPrintersList();
	Future<Printer> getPrint(Impressora ipImpressora);
}
