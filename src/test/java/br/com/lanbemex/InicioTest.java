/*
 * Starts the application twice against the same new home folder, then opens its H2 database
 * directly to check that the schema exists and that migrations were recorded only once.
 */
package br.com.lanbemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class InicioTest {

	@Test
	void criaOBancoNaPrimeiraPartidaENaoMigraNaSegunda() throws Exception {
		String home = Files.createTempDirectory("srvpfx").toString();
		System.setProperty("srvpfx.home", home);
		Inicio.main(new String[0]);
		Inicio.main(new String[0]);

		// The URL points at db/SrvpFX under the same home, so the test reads the files that both
		// starts wrote.
		try (Connection c = DriverManager.getConnection("jdbc:h2:" + home + "/db/SrvpFX", "sa", "sa")) {
			List<String> tabelas = new ArrayList<>();
			ResultSet rs = c.createStatement().executeQuery("select TABLE_NAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'PUBLIC'");
			while (rs.next()) {
				tabelas.add(rs.getString(1));
			}
			assertTrue(tabelas.containsAll(List.of("CONFIGURACAO", "CONFIGURACAOTEF", "AGENCIA", "LINMA", "CONTROLE_TABELAS_LOCALES", "DESPESAS_RECEITAS",
					"DADOS_SESSAO", "PARAMETROS_EMBARCADA", "FISCAL_P2", "REST_CACHE", "IMPRESSORA_FISCAL_VO", "DADOS_ULTIMA_RZ")), tabelas.toString());
			rs = c.createStatement().executeQuery("select count(*) from \"flyway_schema_history\"");
			rs.next();
			// One row in the Flyway history after two starts shows that the second start applied
			// no further migration.
			assertEquals(1, rs.getInt(1));
		}
	}

}
