/*
 * Moves data between a device's SQLite database, reached through the injected Conector, an AS400
 * server reached over JDBC, and the EmbarcadaWS web service. enviaDados copies reference tables
 * (states, places, classes, stops, schedules, lines, fares, operators, device settings) from AS400
 * and the web service into SQLite, hands the file to androidConector.pushDB() and starts the
 * device's ImportActivity. baixaVendas reads unregistered sales off the device and uploads its
 * operators. The other public methods read or trim schedules or record emitted and unprinted
 * sales. The fields cSqlite and conAS400 are reassigned by the public calls, so calls running at
 * the same time on one instance would overwrite each other's connection.
 */
package br.com.lanbemex.androidconnect.service.impl;

import br.com.lanbemex.androidconnect.AndroidSync;
import br.com.lanbemex.androidconnect.Conector;
import br.com.lanbemex.androidconnect.VendasNaoImpressas;
import br.com.lanbemex.androidconnect.exceptions.DeviceNotFound;
import br.com.lanbemex.androidconnect.service.AndroidSyncService;
import br.com.lanbemex.androidconnect.vo.TrechoEmbarcada;
import br.com.lanbemex.androidconnect.vo.TrechoEmbarcadaQuantidade;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.ecf.EmbarcadaWS;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.exception.EmbarcadaSemVendasException;
import br.com.lanbemex.exception.EmbarcadaVendasAbertasException;
import br.com.lanbemex.model.cdi.qualifiers.DateFormatEnum;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJDateFormat;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTOList;
import br.com.lanbemex.server.rest.dto.PrecoVigenteDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class AndroidSyncServiceImpl implements AndroidSyncService {

    /**
     * Supplies every SQLite connection (conectaSQLite) and the pushDB and startActivity calls that
     * follow local writes.
     */
    @Inject
    @AndroidSync
    private Conector androidConector;
    @Inject
    private ConfiguracaoService configuracaoService;
    /**
     * Set only in enviaDados and closed in its finally block.
     */
    private Connection conAS400;
    /**
     * Reassigned at the start of each public method; temVendasAbertas, divNoDispositivo, both
     * encerraHorario overloads, gravaVendaEmitida and enviaDados close it themselves.
     */
    private Connection cSqlite;

    /**
     * Parses the date and time text columns read from venda and formats data_emissao in
     * gravaVendaEmitida.
     */
    @Inject
    @RJDateFormat(DateFormatEnum.DATA_HORA_BANCO_SQLITE)
    private DateFormat dataFormat;

    @Inject
    private EmbarcadaWS serviceEmbarcada;

    @Inject
    @RJDateFormat(DateFormatEnum.DATA_HORA_CUPOM)
    private DateFormat dataHoraCupomFormat;

    /**
     * baixaVendas stores the device id here, and sincronizaPda reads the emission server address
     * from its ConfiguracaoVO, so that configuration must already be set.
     */
    @Inject
    @RJDadosSessao
    private DadosSessao dadosSessao;
    @Inject
    @RJTimeUtilsQualifier
    private RJTimeUtils rjTimeUtils;

    @Inject
    @CDILogger
    private Logger log;

    /**
     * Returns true when venda has at least one row. enviaDados calls it before it opens its own
     * connection, because this method also writes to cSqlite and closes that connection on both
     * branches.
     */
    private boolean temVendasAbertas() throws SQLException, DeviceNotFound {
        cSqlite = androidConector.conectaSQLite();
        Statement stm = cSqlite.createStatement();
        ResultSet rs = stm.executeQuery("SELECT COUNT(*) AS QUANTIDADE FROM venda");
        if (rs.getInt("QUANTIDADE") == 0) {
            rs.close();
            stm.close();
            cSqlite.close();
            return false;
        } else {
            rs.close();
            stm.close();
            cSqlite.close();
            return true;
        }
    }

    /**
     * Asks the web service for the device's sync records and compares the getNumeroSerie20 value
     * of the first record's printer with serieImpressora. A null or empty list, or a first record
     * without embarcadaServico, gives false.
     */
    private boolean mesmaImpressoraSincronia(String idDispositivo, String serieImpressora) throws RestServiceException {
        List<EmbarcadaSincroniaDTO> dtoList = serviceEmbarcada.buscaPorUltimaSincronia(idDispositivo);

        if (dtoList != null
                && !dtoList.isEmpty()
                && dtoList.get(0).getEmbarcadaServico() != null) {
            return dtoList.get(0).getEmbarcadaServico().
                    getFiscalImpressoraDTO().getNumeroSerie20().equals(serieImpressora);

        }
        return false;
    }

    @Override
    public String getCodigoDispositivo() throws br.com.lanbemex.androidconnect.exceptions.DeviceNotFound {
        return Conector.getDeviceId();
    }

    /**
     * The printer check runs before any sale is read. When it fails, EmbarcadaSemVendasException
     * is thrown and nothing is returned. The sales are read before the operators are uploaded, so
     * a web service failure in atualizaOperador throws and discards the list already read.
     */
    @Override
    public Collection<PassagemEmbarcadaVO> baixaVendas(String impressoraSerie, Integer agencia) throws SQLException,
            DeviceNotFound, ParseException, EmbarcadaSemVendasException, RestServiceException {

        String dispositivoID = Conector.getDeviceId();
        // The device id goes into the session before any check, so it is recorded even when the
        // method then throws.
        dadosSessao.setEmbarcadaDNF(dispositivoID);

        cSqlite = androidConector.conectaSQLite();

        if (!mesmaImpressoraSincronia(dispositivoID, impressoraSerie)) {
            throw new EmbarcadaSemVendasException("Sincronia não realizada em nenhuma impressora deste PV");
        }
        List<PassagemEmbarcadaVO> lsPassagens = baixaVendas(cSqlite);
        atualizaOperador(cSqlite, agencia);

        return lsPassagens;
    }

    /**
     * For each DTO, writes its id into horario.div of the row whose codigo_horario equals the
     * DTO's service code. One prepared statement is rebound per row. With an empty list nothing is
     * updated, but the database is still pushed and the import activity started.
     */
    @Override
    public void atualizaDivAhve(List<EmbarcadaSincroniaDTO> dtoList) throws DeviceNotFound, SQLException {
        cSqlite = androidConector.conectaSQLite();
        PreparedStatement stm = cSqlite.prepareStatement("UPDATE horario SET div = ? WHERE codigo_horario = ?;");

        for (EmbarcadaSincroniaDTO dto : dtoList) {
            stm.setObject(1, dto.getId());
            stm.setObject(2, dto.getEmbarcadaServico().getCodigoServico());
            stm.executeUpdate();
        }
        stm.close();
        androidConector.pushDB();
        androidConector.startActivity("br.com.lanbemex.vendaembarcadafiscal", ".activities.ImportActivity");
    }

    /**
     * Groups sales by trecho. Each sale starts as an entry with quantity 1 and its ticket total.
     * When an equal entry (by TrechoEmbarcadaQuantidade.equals) already exists, the sale is folded
     * into it instead. For example, three equal sales of 10, 10 and 12 end as one entry with
     * quantity 3 and total 32. contains and indexOf scan the list, so cost grows with the square
     * of the sale count.
     */
    private List<TrechoEmbarcadaQuantidade> criaListaTrechoQuantidade(List<PassagemEmbarcadaVO>
            lista) {
        List<TrechoEmbarcadaQuantidade> listTrecho = new ArrayList();
        for (PassagemEmbarcadaVO passagem : lista) {
            TrechoEmbarcadaQuantidade trecho = new TrechoEmbarcadaQuantidade();
            trecho.setCodDestino(passagem.getDestino());
            trecho.setCodLinha(passagem.getLinha());
            trecho.setCodOrigem(passagem.getOrigem());
            trecho.setDestino(passagem.getDescricaoDestino());
            trecho.setOrigem(passagem.getDescricaoOrigem());
            trecho.setLinha(passagem.getDescricaoLinha());
            trecho.setQuantidade(1);
            trecho.setValorTotal(passagem.getValorTotalBilhete());

            if (listTrecho.contains(trecho)) {
                TrechoEmbarcadaQuantidade other = listTrecho.get(listTrecho.indexOf(trecho));
                other.setValorTotal(other.getValorTotal().add(trecho.getValorTotal()));
                other.setQuantidade(other.getQuantidade() + trecho.getQuantidade());
                continue;
            }
            listTrecho.add(trecho);

        }
        return listTrecho;
    }

    /**
     * The inner joins drop any sale whose origin, destination, line, class, operator or schedule
     * has no row in its table. The left joins with the null checks keep only the sales left
     * unmatched in vendasrvp and vendaemitida.
     */
    private List<PassagemEmbarcadaVO> baixaVendas(Connection sqlite) throws SQLException, ParseException {
        List<PassagemEmbarcadaVO> ls = new ArrayList<>();
        Statement stm = sqlite.createStatement();

        ResultSet rs = stm.executeQuery(" select a.* ,b.cidade as 'descricao_origem', c.cidade as 'descricao_destino', d.descricao "
                + " as 'descricao_linha', e.descricao as 'descricao_classe' , o.operador_name, h.div as 'div' from venda a "
                + "inner join localidade b on a.origem_id = b.localidade_id  "
                + "inner join localidade c on a.destino_id = c.localidade_id "
                + "inner join linha d on a.codigo_linha = d.codigo_linha "
                + "inner join classe e on a.codigo_classe = e.codigo_classe "
                + "inner join operador o on a.operador_id = o.operador_id "
                + "inner join horario h on h.codigo_horario = a.codigo_horario "
                + "left join vendasrvp v on (a.id = v.id_venda) "
                + "left join vendaemitida e on (v.id_venda = e.id_venda_srvp) "
                + "where e.id is null and v.id_venda is null");
        while (rs.next()) {
            PassagemEmbarcadaVO embarcada = new PassagemEmbarcadaVO();
            embarcada.setClasse(rs.getString("codigo_classe"));
            embarcada.setNumeroBilhete(rs.getInt("numero_bilhete"));
            embarcada.setCodigoHorario(rs.getInt("codigo_horario"));
            embarcada.setCodigoSessao(rs.getInt("codigo_sessao"));
            embarcada.setCodigoVeiculo(rs.getString("codigo_veiculo"));
            embarcada.setCodigoVenda(rs.getString("codigo_venda"));
            // A stored text that doesn't match the SQLite date-time pattern raises ParseException,
            // which aborts the whole read and returns no sales.
            embarcada.setDataAberturaCaixa(dataFormat.parse(rs.getString("data_abertura_caixa")));
            embarcada.setDataAberturaVenda(dataFormat.parse(rs.getString("data_abertura_venda")));
            embarcada.setDataAberturaViagem(dataFormat.parse(rs.getString("data_abertura_viagem")));
            embarcada.setDestino(rs.getInt("destino_id"));
            embarcada.setDocumentoRG(rs.getString("documento_rg"));
            embarcada.setDocumentoCPF(rs.getString("documento_cpf"));
            embarcada.setNomePassageiro(rs.getString("nome_passageiro"));
            embarcada.setEmpresa(rs.getString("codigo_empresa"));
            embarcada.setHoraAberturaCaixa(dataFormat.parse(rs.getString("hora_abertura_caixa")));
            embarcada.setHoraAberturaVenda(dataFormat.parse(rs.getString("hora_abertura_venda")));
            // Unlike the other dates, hora_fechamento is converted by the driver's getDate, not by
            // dataFormat.
            embarcada.setHoraFechamento(rs.getDate("hora_fechamento"));
            embarcada.setLinha(rs.getInt("codigo_linha"));
            embarcada.setOperador(rs.getInt("operador_id"));
            embarcada.setOrigem(rs.getInt("origem_id"));
            embarcada.setPda(rs.getInt("pda_id"));
            embarcada.setTipoVenda(rs.getString("tipo_venda"));
            // Money columns are read as text and turned into BigDecimal, which keeps the exact
            // digits ("12.50" stays 12.50). A SQL NULL stays null instead of becoming zero.
            embarcada.setValorOutros(rs.getString("valor_outros") == null ? null : new BigDecimal(rs.getString("valor_outros")));
            embarcada.setValorPedagio(rs.getString("valor_pedagio") == null ? null : new BigDecimal(rs.getString("valor_pedagio")));
            embarcada.setValorSeguro(rs.getString("valor_seguro") == null ? null : new BigDecimal(rs.getString("valor_seguro")));
            embarcada.setValorTaxaEmbarque(rs.getString("valor_taxa_embarque") == null ? null
                    : new BigDecimal(rs.getString("valor_taxa_embarque")));
            embarcada.setValorTotalBilhete(rs.getString("valor_total_bilhete") == null ? null
                    : new BigDecimal(rs.getString("valor_total_bilhete")));
            embarcada.setVendaCancelada(rs.getBoolean("venda_cancelada"));
            embarcada.setDescricaoDestino(rs.getString("descricao_destino"));
            embarcada.setDescricaoLinha(rs.getString("descricao_linha"));
            embarcada.setDescricaoOrigem(rs.getString("descricao_origem"));
            embarcada.setOperadorDescricao(rs.getString("operador_name"));
            // getInt returns 0 for a NULL div, so schedules without a div give 0 here.
            embarcada.setDiv(rs.getInt("div"));
            ls.add(embarcada);
        }
        rs.close();
        stm.close();

        return ls;
    }

    /**
     * Sends every operator name and password on the device to the web service, each tagged with
     * the given agency. An empty operador table sends an empty list.
     */
    private void atualizaOperador(Connection sqlite, Integer agencia) throws SQLException, ParseException, RestServiceException {
        List<EmbarcadaUsuariosDTO> listaDTO = new ArrayList<>();
        Statement stm = sqlite.createStatement();

        ResultSet rs = stm.executeQuery("SELECT operador_name, operador_senha FROM OPERADOR");

        while (rs.next()) {
            EmbarcadaUsuariosDTO dto = new EmbarcadaUsuariosDTO();
            dto.setAgencia(agencia);
            dto.setCodigoUsuario(rs.getString("operador_name"));
            dto.setSenha(rs.getString("operador_senha"));
            listaDTO.add(dto);
        }

        rs.close();
        stm.close();
        serviceEmbarcada.atualizaUsuarios(new EmbarcadaUsuariosDTOList(listaDTO));
    }

    @Override
    public void retornarVendasNaoImpressas(@Observes @VendasNaoImpressas List<PassagemEmbarcadaVO> lsPassagensNaoImpressas) throws SQLException, DeviceNotFound {

        Connection cSqlite = androidConector.conectaSQLite();
        String sql;
        List<Object> codigosVenda = new ArrayList<>();
        if (lsPassagensNaoImpressas != null && lsPassagensNaoImpressas.size() > 0) {

            // Builds one placeholder per sale. For two sales the builder holds "(?, ?, ", and
            // dropping the last two characters and adding ")" gives "(?, ?)". The ticket numbers
            // are collected in the same order so they bind to matching positions.
            StringBuilder sb = new StringBuilder("(");
            lsPassagensNaoImpressas.stream().forEach((passagem)
                    -> {
                sb.append("?").append(", ");
                codigosVenda.add(passagem.getNumeroBilhete());
            });

            String in = sb.substring(0, sb.length() - 2).concat(")");
            sql = "DELETE FROM venda WHERE numero_bilhete not in " + in;

        } else {

            sql = "DELETE FROM venda";
        }

        fechaCaixa(cSqlite, sql, codigosVenda);
        cSqlite.close();
        androidConector.pushDB();
        androidConector.startActivity("br.com.lanbemex.vendaembarcadafiscal", ".activities.ImportActivity");
    }

    /**
     * Used when the venda statement has no placeholders.
     */
    private void fechaCaixa(Connection sqlite, String sqlVenda) throws SQLException {
        fechaCaixa(sqlite, sqlVenda, new ArrayList<>());
    }

    /**
     * Empties caixa, viagem, sangria, vendaemitida and vendasrvp, then runs the caller's venda
     * statement. parametrosVenda is bound in list order to positions 1..n, so its size must equal
     * the number of placeholders. A failure part way leaves the earlier deletes in place.
     */
    private void fechaCaixa(Connection sqlite, String sqlVenda, List<Object> parametrosVenda) throws SQLException {

        Statement stm = sqlite.createStatement();
        stm.execute("delete from caixa;");
        stm.execute("delete from viagem;");
        stm.execute("delete from sangria;");
        stm.execute("delete from vendaemitida;");
        stm.execute("delete from vendasrvp;");
        PreparedStatement psVenda = sqlite.prepareStatement(sqlVenda);
        for (int i = 0; i < parametrosVenda.size(); i++) {
            psVenda.setObject(i + 1, parametrosVenda.get(i));
        }
        psVenda.execute();
        psVenda.close();
        stm.close();
    }

    /**
     * Loads the whole localidade table once into a map from id to city, then names each trecho
     * from that map and from the line map, instead of querying once per trecho. A line code
     * missing from linhas also leaves the line name null.
     */
    private void preencheDescricaoLocalidades(Connection sqlite, List<TrechoEmbarcada> lista, HashMap<Integer, String> linhas) throws SQLException {
        Statement stm = sqlite.createStatement();
        HashMap<Integer, String> map = new HashMap<>();
        ResultSet rs = stm.executeQuery("SELECT * FROM LOCALIDADE");
        while (rs.next()) {
            Integer id = rs.getInt("localidade_id");
            String cidade = rs.getString("cidade");
            map.put(id, cidade);
        }

        rs.close();
        stm.close();

        for (TrechoEmbarcada trecho : lista) {
            trecho.setLinha(linhas.get(trecho.getCodLinha()));
            trecho.setOrigem(map.get(trecho.getCodOrigem()));
            trecho.setDestino(map.get(trecho.getCodDestino()));
        }
    }

    /**
     * Opens the AS400 connection with auto-commit on, in library lib, on the backup host derived
     * from ip.
     */
    private Connection conectaAS400(String ip, String lib) throws ClassNotFoundException, SQLException {

        // Takes the text after the last dot. A host ending in .40 becomes .42, .41 becomes .38,
        // .44 becomes .45, and any other ending is kept unchanged.
        String ultimoOcteto = ip.split("\\.")[ip.split("\\.").length - 1];
        log.info("Substituindo ip as400 produção para backup");
        // troca o último octeto do servidor de produção pelo do servidor de backup
        switch (ultimoOcteto) {
            case "40":
                ultimoOcteto = "42";
                break;
            case "41":
                ultimoOcteto = "38";
                break;
            case "44":
                ultimoOcteto = "45";
                break;

        }
        // Keeps everything up to and including the last dot and appends the chosen octet.
        ip = ip.substring(0, ip.lastIndexOf('.') + 1).concat(ultimoOcteto);
        log.info("ip backup: " + ip);
        // prompt=false stops the driver from asking for sign-on interactively.
        String url = "jdbc:as400://" + ip + ":23/" + lib + ";prompt=false";

        String driver = "com.ibm.as400.access.AS400JDBCDriver";

        String user = "<AS400_USER>";
        String pass = "<AS400_PASSWORD>";
        // Loads the driver class explicitly before DriverManager looks it up.
        Class.forName(driver);
        Connection conAS400 = DriverManager.getConnection(url, user, pass);
        conAS400.setAutoCommit(true);
        return conAS400;
    }

    /**
     * Ignores the AS400 connection and replaces formapagamento with one fixed cash row, code 'D'
     * and factor 0.0.
     */
    public void sincronizaFormaPagamento(Connection c, Connection sqlite) throws SQLException {
        Statement stm = sqlite.createStatement();
        stm.execute("delete from formapagamento;");
        stm.execute("INSERT INTO formapagamento (codigo_forma_pagamento, descricao,fator) "
                + "values ('D','Dinheiro',0.0);");
        stm.close();
    }

    /**
     * The AS400 query runs before the SQLite delete, so a failing source query leaves the existing
     * estado rows in place. Each state is inserted one row at a time with auto-commit on the AS400
     * side.
     */
    private void sincronizaEstado(Connection c, Connection sqlite) throws SQLException {

        c.setAutoCommit(true);

        PreparedStatement ps = c.prepareStatement("select ESCOD,ESDES,ESSIG,ESICMS from estado");
        ResultSet rs = ps.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from estado;");
        stm.close();
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO estado(codigo_estado,descricao,sigla,icms) VALUES (?, ?, ?, ?);");
        while (rs.next()) {
            insert.setInt(1, rs.getInt("ESCOD"));
            insert.setString(2, rs.getString("ESDES"));
            insert.setString(3, rs.getString("ESSIG"));
            insert.setDouble(4, rs.getDouble("ESICMS"));

            insert.executeUpdate();
        }
        ps.close();
        insert.close();
        rs.close();
        System.out.println("Estado Sicronizado");
    }

    /**
     * servico is a ready-made IN list from listToIn, concatenated into the SQL. The query takes
     * both the start (TRDES) and end (TRHAS) place of every TRAMOS segment on the routes of the
     * chosen services, and UNION merges repeated places before they are matched against LUGAR for
     * names and states.
     */
    private void sincronizaLocalidade(Connection c, Connection sqlite, String servico) throws SQLException {

        c.setAutoCommit(true);

        PreparedStatement ps
                = c.prepareStatement(
                        "SELECT L.LOCOD, L.LODES,L.LOESTA FROM LUGAR L INNER JOIN "
                        + "((SELECT T1.TRDES AS LOCALIDADE FROM TRAMOS T1 INNER JOIN "
                        + "(SELECT B1.TRUTA,B1.TSRV FROM  BONDT B1 WHERE TSRV IN " + servico + " ) B2 "
                        + "ON (B2.TRUTA = T1.TRLIN)) UNION (SELECT T2.TRHAS AS LOCALIDADE FROM TRAMOS T2 "
                        + "INNER JOIN (SELECT B3.TRUTA,B3.TSRV FROM BONDT B3 WHERE TSRV IN " + servico + " ) B4 "
                        + "ON (B4.TRUTA = T2.TRLIN))) T3 ON (T3.LOCALIDADE = L.LOCOD)");

        ResultSet rs = ps.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from localidade;");
        stm.close();
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO localidade(localidade_id,cidade,codigo_estado) VALUES (?, ?, ?);");
        while (rs.next()) {

            insert.setString(1, rs.getString("LOCOD"));
            insert.setString(2, rs.getString("LODES"));
            insert.setString(3, rs.getString("LOESTA"));
            insert.executeUpdate();
        }
        ps.close();
        insert.close();
        rs.close();
        System.out.println("Localidade Sicronizada");
    }

    /**
     * Sets no auto-commit mode. It runs on whatever mode the earlier steps of enviaDados left,
     * which is auto-commit on.
     */
    private void sincronizaClasse(Connection c, Connection sqlite) throws SQLException {

        PreparedStatement ps = c.prepareStatement("SELECT CCL, CDES FROM CLASE");
        ResultSet rs = ps.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from classe;");
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO classe (codigo_classe,descricao) VALUES(?, ?);");

        while (rs.next()) {
            insert.setString(1, rs.getString("CCL"));
            insert.setString(2, rs.getString("CDES"));
            insert.executeUpdate();
        }
        ps.close();
        insert.close();
        stm.close();
        rs.close();
        System.out.println("Classe Sicronizada");
    }

    /**
     * The inner join keeps only companies that have a row in both EMPRE and EMPRE2. The address
     * and SAC number come from EMPRE2.
     */
    private void sincronizaEmpresa(Connection c, Connection sqlite) throws SQLException {

        c.setAutoCommit(true);

        PreparedStatement ps = c.prepareStatement("SELECT e.EMCOD,e.EMNOM,e.EMCNPJ,e.EMIEST,e.EMIMUN,e2.EMEND, e2.EMSAC FROM"
                + " EMPRE e INNER JOIN EMPRE2 e2 on (e2.EMCOD = e.EMCOD)");
        ResultSet rs = ps.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from empresa;");
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO empresa (codigo_empresa, nome,endereco, inscricao_estadual,"
                + "inscricao_municipal,sac,cnpj) VALUES(?, ?, ?, ?, ?, ?, ?);");

        while (rs.next()) {

            insert.setString(1, rs.getString("EMCOD"));
            insert.setString(2, rs.getString("EMNOM"));
            insert.setString(3, rs.getString("EMEND"));
            insert.setString(4, rs.getString("EMIEST"));
            insert.setString(5, rs.getString("EMIMUN"));
            insert.setString(6, rs.getString("EMSAC"));
            insert.setString(7, rs.getString("EMCNPJ"));

            insert.executeUpdate();
        }
        ps.close();
        insert.close();
        stm.close();
        rs.close();
        System.out.println("Empresa Sicronizada");
    }

    /**
     * Writes one horario row per BONDT schedule of the chosen services. Origin is TCL01,
     * destination is the last nonzero stop field, time is THO01, and direction comes from LINDE.
     * Schedules whose first stop is not in LUGAR, or whose line or company is not registered, are
     * excluded.
     */
    private void sincronizaHorario(Connection c, Connection sqlite, String codServico) throws SQLException {
        c.setAutoCommit(true);

        // Opened scrollable because identificaSentido rewinds it with beforeFirst for every
        // schedule row. A forward-only cursor could not be reread. Each schedule therefore scans
        // all of LINDE.
        PreparedStatement sentidoStm = c.prepareStatement("SELECT LDLOC,LDOR,LDLIN FROM LINDE", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet sentidoRs = sentidoStm.executeQuery();
        String consulta = "select * from BONDT where TCL01 in (SELECT LOCOD FROM LUGAR) AND TRUTA in (SELECT LMLIN FROM LINMA "
                + "WHERE LMEMP IN (SELECT\t EMCOD FROM EMPRE)) AND TEMP IN (SELECT EMCOD FROM EMPRE)"
                + " AND TSRV in " + codServico + "";
        PreparedStatement pStm = c.prepareStatement(consulta);

        ResultSet rs = pStm.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from Horario;");
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO horario (codigo_horario,codigo_linha, codigo_empresa, origem_horario, destino_horario,hora_horario,"
                + "sentido_horario) VALUES (?, ?, ?, ?, ?, ?, ?);");

        while (rs.next()) {
            // The field name is recomputed per row because schedules have different numbers of
            // stops.
            String campoDestino = encontraUltimoCampo(rs);
            insert.setString(1, rs.getString("TSRV"));
            insert.setString(2, rs.getString("TRUTA"));
            insert.setString(3, rs.getString("TEMP"));
            insert.setString(4, rs.getString("TCL01"));
            insert.setString(5, rs.getString(campoDestino));
            insert.setString(6, rs.getString("THO01"));
            insert.setString(7, identificaSentido(sentidoRs, rs.getInt("TRUTA"), rs.getInt("TCL01"), rs.getInt(campoDestino)));
            insert.executeUpdate();
        }
        sentidoRs.close();
        sentidoStm.close();
        pStm.close();
        insert.close();
        stm.close();
        rs.close();
        System.out.println("Horario Sicronizada");
    }

    /**
     * Replaces linha with the lines used by the chosen services and returns their descriptions
     * keyed by line code. It turns AS400 auto-commit off; sincronizaOperacao, the next AS400 step
     * in enviaDados, turns it back on.
     */
    private HashMap<Integer, String> sincronizaLinha(Connection c, Connection sqlite, String codServico) throws RuntimeException, SQLException {
        HashMap<Integer, String> linhas = new HashMap<>();

        c.setAutoCommit(false);

        PreparedStatement pStm = c.prepareStatement("select  DISTINCT LMLIN,LMDES,LMEMP,LMPRE, "
                + "substr(TRIM(LMDET),length(TRIM(LMDET))-2,3) as icmsRegra "
                + "from LINMA L inner join BONDT T on (T.truta = L.lmlin) "
                + "where T.TSRV in " + codServico + "");
        ResultSet rs = pStm.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from linha;");
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO linha (codigo_linha,descricao,codigo_empresa, prefixo, icms_taxa, "
                + "icms_pedagio,icms_tarifa) VALUES(?, ?, ?, ?, ?, ?, ?) ");

        while (rs.next()) {

            int[] regrasIcms = geraCamposIcms(rs.getString("ICMSREGRA"));
            insert.setString(1, rs.getString("LMLIN"));
            insert.setString(2, rs.getString("LMDES"));
            // The method returns each line's description by its code.
            linhas.put(rs.getInt("LMLIN"), rs.getString("LMDES"));
            insert.setString(3, rs.getString("LMEMP"));
            insert.setString(4, rs.getString("LMPRE"));
            // The three flags map in order to icms_taxa, icms_pedagio and icms_tarifa.
            insert.setInt(5, regrasIcms[0]);
            insert.setInt(6, regrasIcms[1]);
            insert.setInt(7, regrasIcms[2]);
            insert.executeUpdate();
        }

        pStm.close();
        insert.close();
        stm.close();
        rs.close();
        System.out.println("Linha Sicronizada");
        return linhas;
    }

    /**
     * Turns up to three S/N characters into 0/1 flags, aligned to the right, so missing leading
     * characters count as 0. "SNS" gives [1,0,1] and "NS" gives [0,0,1]. Only an upper-case 'S'
     * counts as 1. The input must not be null or longer than three characters, or the array
     * indexing fails.
     */
    private int[] geraCamposIcms(String icmsRegra) {
        int[] camposIcms = new int[3];
        int i;
        char[] regras = icmsRegra.toCharArray();
        int camposEmBranco = 3 - regras.length;
        int j = 0;

        for (i = camposEmBranco; i <= 2; i++) {
            camposIcms[i] = regras[j] == 'S' ? 1 : 0;
            j++;
        }
        return camposIcms;
    }

    /**
     * Names the stop column of a schedule row. 5 gives "TCL05" and 12 gives "TCL12".
     */
    private String campoBOLTO(int indice) {
        if (indice <= 9) {
            return "TCL0" + indice;
        }
        return "TCL" + indice;
    }

    /**
     * Walks TCL02 upward to the first field equal to 0 and returns the field before it. If TCL05
     * is the first zero it returns "TCL04". If TCL02 is already zero it returns "TCL01", the
     * origin itself. If TCL02 through TCL59 are all nonzero it returns "", and the caller's
     * getString on that name throws SQLException.
     */
    private String encontraUltimoCampo(ResultSet rs) throws SQLException {
        int i = 10;

        for (i = 2; i < 60; i++) {
            if (rs.getInt(campoBOLTO(i)) == 0) {
                --i;
                return campoBOLTO(i);
            }
        }
        return "";
    }

    /**
     * Returns one TrechoEmbarcada per fare row of the chosen services, with its price total, and
     * rewrites operacao with the same rows. tabelaPreco names the price member: the alias P_M plus
     * tabelaPreco points at member M plus tabelaPreco of PRECIO.
     */
    private List<TrechoEmbarcada> sincronizaOperacao(Connection c,
            Connection sqlite,
            String tabelaPreco,
            String codServico,
            boolean taxaEmbarque) throws SQLException {
        List<TrechoEmbarcada> ls = new ArrayList<>();
        c.setAutoCommit(true);
        PreparedStatement psAlias = c.prepareStatement("CREATE ALIAS P_M" + tabelaPreco
                + " FOR PRECIO(M" + tabelaPreco + ")");
        // Any failure of CREATE ALIAS is printed and swallowed. The SELECT below still runs
        // against P_M plus tabelaPreco, and fails there if no such alias exists.
        try {
            psAlias.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            psAlias.close();
        }

        // The left join on LINEXC keeps fares without an exception row, whose LETAX, LEPEA and
        // LETAR are then NULL.
        PreparedStatement ps = c.prepareStatement("SELECT B.TSRV,P.PRLIN, P.PRDES,P.PRHAS,P.PREMP,P.PRCLA,P.PRPRE,P.PRSEG,P.PRTAX,P.PRPEA,P.PROTR,  "
                + "ex.LETAX, ex.LEPEA, ex.LETAR  FROM P_M" + tabelaPreco
                + " P INNER JOIN (SELECT TRUTA,TSRV FROM  BONDT WHERE TSRV IN "
                + codServico
                + ") B ON (B.TRUTA = P.PRLIN) left join LINEXC ex on (ex.LEDE = P.PRDES AND ex.LEHA = P.PRHAS AND ex.LELIN = P.PRLIN) ");

        ResultSet rs = ps.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from operacao;");
        PreparedStatement insert = sqlite.prepareStatement("INSERT INTO operacao (codigo_linha, origem_id, "
                + "destino_id, codigo_empresa, codigo_classe,valor_tarifa,"
                + "valor_taxa,valor_seguro,valor_pedagio,valor_outros, codigo_pais,distancia_trecho,"
                + "icms_taxa,icms_pedagio,icms_tarifa) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        while (rs.next()) {
            // The total adds tariff, the boarding tax when enabled, insurance, toll and other
            // charges. For 50.00, 5.00, 1.50, 2.00 and 0 it is 58.50 with the tax and 53.50
            // without.
            BigDecimal valor = BigDecimal.ZERO;
            TrechoEmbarcada trechoEmbarcada = new TrechoEmbarcada();
            insert.setInt(1, rs.getInt("PRLIN"));
            trechoEmbarcada.setCodLinha(rs.getInt("PRLIN"));
            trechoEmbarcada.setCodServico(rs.getInt("TSRV"));
            insert.setInt(2, rs.getInt("PRDES"));
            trechoEmbarcada.setCodOrigem(rs.getInt("PRDES"));
            insert.setInt(3, rs.getInt("PRHAS"));
            trechoEmbarcada.setCodDestino(rs.getInt("PRHAS"));
            insert.setString(4, rs.getString("PREMP"));
            insert.setString(5, rs.getString("PRCLA"));
            insert.setDouble(6, rs.getDouble("PRPRE"));
            // BigDecimal.valueOf takes the double's shortest decimal text, so 0.1 stays 0.1.
            valor = valor.add(BigDecimal.valueOf(rs.getDouble("PRPRE")));

            if (taxaEmbarque) {

                insert.setDouble(7, rs.getDouble("PRTAX"));
                valor = valor.add(BigDecimal.valueOf(rs.getDouble("PRTAX")));
            } else {

                // Without the tax flag valor_taxa is stored as 0, so the sum in
                // trechoNoDispositivo matches the total computed here.
                insert.setInt(7, 0);
            }
            insert.setDouble(8, rs.getDouble("PRSEG"));
            valor = valor.add(BigDecimal.valueOf(rs.getDouble("PRSEG")));
            insert.setDouble(9, rs.getDouble("PRPEA"));
            valor = valor.add(BigDecimal.valueOf(rs.getDouble("PRPEA")));
            insert.setDouble(10, rs.getDouble("PROTR"));
            valor = valor.add(BigDecimal.valueOf(rs.getDouble("PROTR")));
            // codigo_pais and distancia_trecho are always written as an empty string and 0.
            insert.setString(11, "");
            insert.setInt(12, 0);
            insert.setString(13, indicadorIcms(rs.getString("LETAX")));
            insert.setString(14, indicadorIcms(rs.getString("LEPEA")));
            insert.setString(15, indicadorIcms(rs.getString("LETAR")));
            insert.executeUpdate();
            trechoEmbarcada.setValorTotal(valor);
            ls.add(trechoEmbarcada);
        }
        ps.close();
        insert.close();
        stm.close();
        rs.close();
        System.out.println("Operacao Sicronizada");
        return ls;
    }

    /**
     * Turns a trimmed S or N, in either case, into the text "true" or "false". Null and any other
     * value give null.
     */
    private String indicadorIcms(String valor) {
        if (valor == null) {
            return null;
        }
        if (valor.trim().equalsIgnoreCase("S")) {
            return "true";
        }
        return valor.trim().equalsIgnoreCase("N") ? "false" : null;
    }

    /**
     * Finds the LDOR position of origin and destination on the line's LINDE rows. When both are
     * found and nonzero, a lower origin position gives "I" and any other gives "V". Otherwise "N"
     * is returned. For example, origin at 3 and destination at 7 gives "I". If origin and
     * destination are the same code only the origin is matched, so the result is "N". A stop
     * listed more than once keeps its last position.
     */
    private String identificaSentido(ResultSet rs, int codigoLinha, int origem, int destino) throws SQLException {
        int origemLDOR = 0;
        int destinoLDOR = 0;
        String retorno = "N";
        rs.beforeFirst();
        while (rs.next()) {

            if (rs.getInt("LDLIN") == codigoLinha) {

                if (rs.getInt("LDLOC") == origem) {

                    origemLDOR = rs.getInt("LDOR");
                } else if (rs.getInt("LDLOC") == destino) {

                    destinoLDOR = rs.getInt("LDOR");
                }
            }
        }

        if (origemLDOR != 0 && destinoLDOR != 0) {
            if (origemLDOR < destinoLDOR) {

                retorno = "I";
            } else {

                retorno = "V";
            }
        }
        return retorno;
    }

    /**
     * Writes one detalhehorario row per stop of each schedule, numbered from 1 in field order,
     * stopping at the first value ≤ 0 or after TCL60. Unlike sincronizaHorario, the query does not
     * require TCL01 to be in LUGAR, so stops can be stored for schedules that have no horario row.
     */
    private void sincronizaDetalheHorario(Connection c, Connection sqlite, String codServico) throws SQLException {
        c.setAutoCommit(true);

        String consulta = "select * from BONDT where TRUTA in (SELECT LMLIN FROM LINMA WHERE LMEMP IN"
                + " (SELECT EMCOD FROM EMPRE)) AND TEMP IN (SELECT EMCOD FROM EMPRE) and TSRV in " + codServico;
        PreparedStatement pStm = c.prepareStatement(consulta);

        ResultSet rs = pStm.executeQuery();
        Statement stm = sqlite.createStatement();
        stm.execute("delete from detalhehorario;");
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO detalhehorario (sequencia_da_localidade,codigo_horario,localidade_id) VALUES (?, ?, ?);");

        while (rs.next()) {
            for (int i = 1; i <= 60; i++) {
                String campo = campoBOLTO(i);
                // A null or non-numeric stop value throws NumberFormatException and aborts the
                // sync.
                if (Integer.parseInt(rs.getString(campo)) <= 0) {
                    break;
                }
                insert.setInt(1, i);
                insert.setString(2, rs.getString("TSRV"));
                insert.setString(3, rs.getString(campo));
                insert.executeUpdate();
            }
        }
        pStm.close();
        rs.close();
        insert.close();
        stm.close();
        System.out.println("DetalheHorario Sicronizada");
    }

    /**
     * The web service users are fetched before operador is emptied, so a service failure leaves
     * the old rows. Each user is stored with type 1 and active 1, and a null password is stored as
     * "".
     */
    private void sincronizaOperador(Connection sqlite, Integer agencia) throws SQLException, RestServiceException {

        Statement stm = sqlite.createStatement();
        List<EmbarcadaUsuariosDTO> listaWS = serviceEmbarcada.buscaUsuariosPorAgencia(agencia);

        stm.execute("delete from operador;");

        PreparedStatement ps = sqlite.prepareStatement(
                "INSERT INTO operador (operador_name,operador_senha,operador_tipo,operador_ativo) values (?,?,1,1);");
        for (EmbarcadaUsuariosDTO dto : listaWS) {

            ps.setString(1, dto.getCodigoUsuario());
            ps.setString(2, dto.getSenha() == null ? "" : dto.getSenha().toString());
            ps.executeUpdate();
        }
        ps.close();

        stm.close();
        System.out.println("Operador Sicronizado");
    }

    /**
     * Replaces pda with a single row whose id is 1, with cobra_pedagio and cobra_outros fixed at
     * 1.
     */
    private void sincronizaPda(Connection sqlite, Boolean embarque, String md5, String idEcf, Boolean exigeCPF, Boolean exigeRG,
            Boolean exigeNome, Boolean bilheteCancelavel,
            Integer limiteBilhete, Integer limiteDiv,
            Integer limiteDias, Integer avisoBilhete,
            Integer avisoDiv, Integer avisoDias, Integer agencia,
            String dispositivoID, Integer poltronaFixa, Boolean exigeSeguro) throws SQLException {

        Statement stm = sqlite.createStatement();
        stm.execute("delete from pda;");
        String ipCE = dadosSessao.getConfiguracaoVO().getIpServidorEmissao();
        PreparedStatement insert = sqlite.prepareStatement(
                "INSERT INTO PDA (pda_id,padrao_embarque,informar_rg,informar_cpf,informar_nome,cancela_bilhete,md5,"
                + "ecf,limite_bilhete,limite_div,limite_dias,aviso_bilhete,aviso_div,aviso_dias,"
                + "agencia,id_mee,cobra_pedagio,cobra_outros,padrao_seguro,url_central_emissao,poltrona_fixa) values ("
                + "1,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,1,1,?,?,?);");
        // Each Boolean flag becomes 1 only when it is the Boolean.TRUE instance; null and FALSE
        // give 0.
        insert.setInt(1, embarque == Boolean.TRUE ? 1 : 0);
        insert.setInt(2, exigeRG == Boolean.TRUE ? 1 : 0);
        insert.setInt(3, exigeCPF == Boolean.TRUE ? 1 : 0);
        insert.setInt(4, exigeNome == Boolean.TRUE ? 1 : 0);
        insert.setInt(5, bilheteCancelavel == Boolean.TRUE ? 1 : 0);
        insert.setString(6, md5);
        // The ECF id is stored with a leading space, so "123" becomes " 123", and null becomes "
        // null".
        insert.setString(7, " " + idEcf);
        insert.setObject(8, limiteBilhete);
        insert.setObject(9, limiteDiv);
        insert.setObject(10, limiteDias);
        insert.setObject(11, avisoBilhete);
        insert.setObject(12, avisoDiv);
        insert.setObject(13, avisoDias);
        insert.setObject(14, agencia);
        insert.setString(15, dispositivoID);
        insert.setInt(16, exigeSeguro == Boolean.TRUE ? 1 : 0);
        insert.setString(17, ipCE);
        insert.setObject(18, poltronaFixa);
        insert.executeUpdate();
        insert.close();
        stm.close();
        System.out.println("Pda Sicronizada");
    }

    @Override
    public List<TrechoEmbarcada> enviaDados(List<EmbarcadaServicoDTO> servico, PrecoVigenteDTO tabelaPreco,

            Boolean taxaEmbarque, String md5, String idEcf, Boolean exigeCPF, Boolean exigeRG, Boolean exigeNome,
            Boolean bilheteCancelavel,
            Integer poltronaFixa, Integer agencia, String grupo,
            Boolean exibeSeguro) throws DeviceNotFound, SQLException, ClassNotFoundException, InterruptedException, ExecutionException, Exception {

        // The service list and price alias are derived before anything is changed. A non-numeric
        // service code throws NumberFormatException here, with both databases untouched.
        ConfiguracaoVO configuracao = configuracaoService.getConfiguracaoLocal().get();
        // Codes pass through parseInt, so "007" and "7" both become '7'. For example, codes 12 and
        // 7 give "('12','7')".
        String servicos = listToIn(servico.stream().map(dto -> Integer.parseInt(dto.getCodigoServico())).collect(Collectors.toList()));
        // A date text shorter than six characters gets one leading zero, so 12345 becomes 012345.
        String aliasPreco = tabelaPreco.getDate().toString().length() < 6 ? "0".concat(tabelaPreco.getDate().toString()) : tabelaPreco.getDate().
                toString();
        if (temVendasAbertas()) {
            throw new EmbarcadaVendasAbertasException("Há vendas em aberto");
        }

        cSqlite = androidConector.conectaSQLite();
        String dispositivoID = Conector.getDeviceId();
        // The AS400 library is VTA followed by grupo. The host is the configured remote host,
        // which conectaAS400 swaps for its backup.
        conAS400 = conectaAS400(configuracao.getHostRemoto(), "VTA" + grupo);

        // The call order matters. localidade has to be filled before preencheDescricaoLocalidades
        // reads it. linha has to be read before the trechos are named. The sales and cash tables
        // are cleared last, after every reference table has been written. Both connections are
        // closed even when a step fails.
        List<TrechoEmbarcada> lsTrechoEmbarcada;
        try {
            sincronizaEstado(conAS400, cSqlite);
            sincronizaLocalidade(conAS400, cSqlite, servicos);
            sincronizaClasse(conAS400, cSqlite);
            sincronizaDetalheHorario(conAS400, cSqlite, servicos);
            sincronizaEmpresa(conAS400, cSqlite);
            sincronizaFormaPagamento(conAS400, cSqlite);
            sincronizaHorario(conAS400, cSqlite, servicos);
            sincronizaOperador(cSqlite, agencia);
            sincronizaSequencias(cSqlite, dispositivoID);
            HashMap<Integer, String> linhas = sincronizaLinha(conAS400, cSqlite, servicos);
            sincronizaPda(cSqlite, taxaEmbarque, md5, idEcf, exigeCPF, exigeRG, exigeNome, bilheteCancelavel,
                    configuracao.getLimiteBilhete(), configuracao.getLimiteDiv(), configuracao.getLimiteDias(),
                    configuracao.getAvisoBilhete(), configuracao.getAvisoDiv(), configuracao.getAvisoDias(), agencia,
                    dispositivoID, poltronaFixa, exibeSeguro);
            lsTrechoEmbarcada
                    = sincronizaOperacao(conAS400, cSqlite, aliasPreco, servicos, taxaEmbarque);
            // Codes that have no row in localidade get a null name, and each trecho gets its own
            // line's description.
            preencheDescricaoLocalidades(cSqlite, lsTrechoEmbarcada, linhas);
            fechaCaixa(cSqlite, "DELETE FROM venda");
        } finally {
            conAS400.close();
            cSqlite.close();
        }
        // Reached only when every step succeeded. An exception in the try block skips the push,
        // the activity start and the return.
        androidConector.pushDB();
        androidConector.startActivity("br.com.lanbemex.vendaembarcadafiscal", ".activities.ImportActivity");
        // The device id is attached after the push, so it is set only on the returned objects, not
        // in any table.
        lsTrechoEmbarcada.stream().forEach(trecho -> trecho.setDispositivoID(dispositivoID));
        return lsTrechoEmbarcada;
    }

    /**
     * Sets the AUTOINCREMENT counter of venda to the server's sequence, so the next sale gets seq
     * + 1. For example, 500 gives next id 501. If sqlite_sequence has no row for venda yet (no
     * sale was ever inserted), the row is inserted.
     */
    private void sincronizaSequencias(Connection sqlite, String dispositivoID) throws SQLException, RestServiceException {

        // The sequence is fetched before any SQLite write, so a web service failure leaves
        // sqlite_sequence unchanged.
        Integer numeroBilhete = serviceEmbarcada.retornaSequenciaVenda(dispositivoID);
        Statement stm = sqlite.createStatement();

        StringBuilder qry = new StringBuilder();
        qry.append("UPDATE sqlite_sequence ");
        qry.append("SET seq = ");
        qry.append(numeroBilhete);
        qry.append(" WHERE name = 'venda';");
        if (stm.executeUpdate(qry.toString()) == 0) {
            PreparedStatement insert = sqlite.prepareStatement("INSERT INTO sqlite_sequence (name, seq) VALUES ('venda', ?);");
            insert.setObject(1, numeroBilhete);
            insert.executeUpdate();
            insert.close();
        }
        stm.close();
    }

    /**
     * Renders the integers as a quoted IN list: [3, 15] gives "('3','15')". The final substring
     * removes the trailing comma. On an empty list it also removes the opening parenthesis and
     * yields ")", which no query accepts, so callers need at least one value.
     */
    private String listToIn(List<Integer> servicos) {
        StringBuilder servicosIn = new StringBuilder("(");

        for (Integer servico : servicos) {
            servicosIn.append("'");
            servicosIn.append(servico);
            servicosIn.append("'");
            servicosIn.append(",");
        }
        return servicosIn.substring(0, servicosIn.length() - 1).concat(")");
    }

    @Override
    public List<String> servicosNoDispositivo() throws DeviceNotFound, SQLException {
        List<String> lsServicos = new ArrayList<>();
        cSqlite = androidConector.conectaSQLite();
        Conector.getDeviceId();
        Statement stm = null;
        stm = this.cSqlite.createStatement();
        StringBuilder sb = new StringBuilder("select codigo_horario from horario");
        ResultSet rs = stm.executeQuery(sb.toString());
        while (rs.next()) {
            lsServicos.add(rs.getString("codigo_horario"));
        }
        rs.close();
        stm.close();
        return lsServicos;
    }

    @Override
    public List<TrechoEmbarcada> trechoNoDispositivo(String servico)
            throws DeviceNotFound, SQLException {
        List<TrechoEmbarcada> lsTrechoEmbarcada = new ArrayList<>();
        cSqlite = androidConector.conectaSQLite();
        String dispositivoID = Conector.getDeviceId();
        PreparedStatement stm = null;
        StringBuilder sb
                = new StringBuilder("select O.*,H.codigo_horario, origem.cidade as origem, destino.cidade as destino, "
                        + "linha.descricao as linha,  "
                        + "SUM(O.valor_tarifa + O.valor_taxa + O.valor_seguro + O.valor_pedagio + "
                        + "O.valor_outros) as valor_total from operacao O "
                        + "inner join horario H on(H.codigo_linha = O.codigo_linha) "
                        + "inner join localidade as origem on(origem.localidade_id = O.origem_id) "
                        + "inner join localidade as destino on(destino.localidade_id = O.destino_id) "
                        + "inner join linha as linha on(linha.codigo_linha = O.codigo_linha) "
                        + "where H.codigo_horario = ?"
                        + " group by id;");
        stm = this.cSqlite.prepareStatement(sb.toString());
        stm.setString(1, servico);

        ResultSet rs = stm.executeQuery();
        while (rs.next()) {
            TrechoEmbarcada trecho = new TrechoEmbarcada();
            trecho.setCodDestino(rs.getInt("destino_id"));
            trecho.setCodOrigem(rs.getInt("origem_id"));
            trecho.setCodLinha(rs.getInt("codigo_linha"));
            trecho.setCodServico(rs.getInt("codigo_horario"));
            trecho.setLinha(rs.getString("linha"));
            trecho.setDestino(rs.getString("destino"));
            trecho.setOrigem(rs.getString("origem"));
            trecho.setValorTotal(new BigDecimal(rs.getString("valor_total")));
            trecho.setDispositivoID(dispositivoID);
            lsTrechoEmbarcada.add(trecho);
        }
        rs.close();
        stm.close();
        return lsTrechoEmbarcada;
    }

    /**
     * Retorna DIV relacionado a horario
     *
     * @return lista de DIVs distintos dos horarios
     * @throws DeviceNotFound
     * @throws SQLException
     */
    @Override
    public List<Integer> divNoDispositivo() throws DeviceNotFound, SQLException {
        cSqlite = androidConector.conectaSQLite();
        StringBuilder sb = new StringBuilder();
        HashSet<Integer> divs = new HashSet<>();

        sb.append("SELECT div");
        sb.append(" FROM HORARIO;");

        ResultSet rs = cSqlite.createStatement().executeQuery(sb.toString());

        while (rs.next()) {
            divs.add(rs.getInt(1));
        }

        rs.close();
        cSqlite.close();

        return new ArrayList(divs);
    }

    /**
     * Encerra registro de horario referente ao DIV na lista
     *
     * @param listDiv
     * @throws DeviceNotFound
     * @throws SQLException
     */
    @Override
    public void encerraHorario(List<Integer> listDiv) throws DeviceNotFound, SQLException {
        cSqlite = androidConector.conectaSQLite();
        String in = listToIn(listDiv);
        StringBuilder sb = new StringBuilder();

        sb.append("DELETE FROM HORARIO");
        sb.append(" WHERE div");
        sb.append(" in ");
        sb.append(in);

        Statement stm = cSqlite.createStatement();
        stm.executeUpdate(sb.toString());
        stm.close();
        cSqlite.close();
        androidConector.pushDB();
        androidConector.startActivity("br.com.lanbemex.vendaembarcadafiscal", ".activities.ImportActivity");
    }

    /**
     * Encerra registro de horario referente ao DIV
     *
     * @param div
     * @throws DeviceNotFound
     * @throws SQLException
     */
    @Override
    public void encerraHorario(Integer div) throws DeviceNotFound, SQLException {
        cSqlite = androidConector.conectaSQLite();

        StringBuilder sb = new StringBuilder();

        sb.append("DELETE FROM HORARIO");
        sb.append(" WHERE div");
        sb.append(" = ");
        sb.append(div);

        Statement stm = cSqlite.createStatement();
        stm.executeUpdate(sb.toString());
        stm.close();
        cSqlite.close();
        androidConector.pushDB();
        androidConector.startActivity("br.com.lanbemex.vendaembarcadafiscal", ".activities.ImportActivity");
    }

    /**
     * Permite gravar nas informações de emissão fiscal no banco do dispositivo
     * de cada passagem embarcada
     *
     * @param passagemEmbarcada
     * @throws DeviceNotFound
     * @throws SQLException
     */
    @Override
    public void gravaVendaEmitida(PassagemEmbarcadaVO passagemEmbarcada) throws DeviceNotFound, SQLException {
        cSqlite = androidConector.conectaSQLite();

        StringBuilder sb = new StringBuilder();

        sb.append("INSERT INTO vendaemitida");
        sb.append("(numero_bilhete,ccf,coo,data_emissao)");
        sb.append(" VALUES (%1$d,%2$d,%3$d,'%4$s')");
        sb.append(";");

        String insert = String.format(sb.toString(),
                passagemEmbarcada.getNumeroBilhete(),
                passagemEmbarcada.getCcf(),
                passagemEmbarcada.getCoo(),
                dataFormat.format(new Date()));

        Statement stm = cSqlite.createStatement();
        stm.executeUpdate(insert);
        stm.close();
        cSqlite.close();
        androidConector.pushDB();
    }
}
