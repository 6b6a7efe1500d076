package br.com.lanbemex.androidconnect;

import br.com.lanbemex.androidconnect.exceptions.DeviceNotFound;
import br.com.lanbemex.utils.files.SystemFileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chega ao dispositivo Android da venda embarcada pelo comando adb: o id do dispositivo conectado, o banco SQLite do
 * aplicativo copiado para um arquivo local (embarcada/ na pasta do aplicativo) e aberto, a cópia devolvida ao
 * dispositivo e o início de uma atividade do aplicativo.
 */
public class Conector {

	public static final String PACOTE = "br.com.lanbemex.vendaembarcadafiscal";

	public static final String BANCO_DISPOSITIVO = "/data/data/" + PACOTE + "/databases/vendaembarcada.db";

	private final File bancoLocal = new File(new SystemFileUtils().getHomeApp(), "embarcada" + File.separator + "vendaembarcada.db");

	/**
	 * O primeiro dispositivo listado pelo "adb devices" no estado "device".
	 */
	public static String getDeviceId() throws DeviceNotFound {
		for (String linha : adb("devices").split("\n")) {
			String[] campos = linha.trim().split("\\s+");
			if (campos.length == 2 && campos[1].equals("device")) {
				return campos[0];
			}
		}
		throw new DeviceNotFound("Nenhum dispositivo conectado");
	}

	/**
	 * Copia o banco do dispositivo para o arquivo local e abre uma conexão com a cópia.
	 */
	public Connection conectaSQLite() throws DeviceNotFound, SQLException {
		bancoLocal.getParentFile().mkdirs();
		adb("-s", getDeviceId(), "pull", BANCO_DISPOSITIVO, bancoLocal.getAbsolutePath());
		return DriverManager.getConnection("jdbc:sqlite:" + bancoLocal.getAbsolutePath());
	}

	/**
	 * Devolve a cópia local do banco ao dispositivo.
	 */
	public void pushDB() throws DeviceNotFound {
		adb("-s", getDeviceId(), "push", bancoLocal.getAbsolutePath(), BANCO_DISPOSITIVO);
	}

	public void startActivity(String pacote, String atividade) throws DeviceNotFound {
		adb("-s", getDeviceId(), "shell", "am", "start", "-n", pacote + "/" + atividade);
	}

	/**
	 * Roda o adb do PATH e devolve a saída; um erro do adb ou a falta dele é DeviceNotFound.
	 */
	private static String adb(String... argumentos) throws DeviceNotFound {
		List<String> comando = new ArrayList<>();
		comando.add("adb");
		comando.addAll(Arrays.asList(argumentos));
		try {
			Process processo = new ProcessBuilder(comando).redirectErrorStream(true).start();
			String saida = new String(processo.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			if (processo.waitFor() != 0) {
				throw new DeviceNotFound("adb " + String.join(" ", argumentos) + ": " + saida.trim());
			}
			return saida;
		} catch (IOException e) {
			throw new DeviceNotFound("adb não encontrado", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new DeviceNotFound("adb interrompido", e);
		}
	}

}
