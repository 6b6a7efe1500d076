/*
 * Loads and saves the single-row CONFIGURACAO table as a ConfiguracaoVO. load maps the first row
 * column by column, converting text flags to booleans, printer columns to Impressora instances,
 * and up to four port/company column pairs into the VO's fiscal printer list, using the session's
 * company map when it has the code. save does the reverse: it builds an UPDATE from the VO's
 * fields, expanding the printer list back into those eight columns, and binds every value as a
 * positional parameter. Statements are opened and closed within each call; the injected connection
 * stays open.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.basic.Impressora;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.ImpressoraFiscalConfig;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementação de DBQueryHelper para gerência de ConfiguracaoVO
 * 
 */
public class ConfiguracaoLoadDB extends DBQueryHelper<ConfiguracaoVO> {

    /**
     * Shared by load and save; each call prepares and closes its own statements on it but never
     * closes the connection itself.
     */
    @Inject
    protected Connection connection;
    
    /**
     * Session data whose company map lets load attach full Empresa objects to fiscal printer
     * slots; it is read only inside load.
     */
    @Inject
    @RJDadosSessao
    private DadosSessao dadosSessao;

    /**
     * Reads CONFIGURACAO with no filter and maps only the first row returned into a new
     * ConfiguracaoVO, returning null when the table is empty. Every column is read by name, so a
     * renamed or dropped column raises SQLException instead of leaving a field unset.
     */
    public ConfiguracaoVO load() throws SQLException {
        String sql = "select * from CONFIGURACAO";
        PreparedStatement ps = connection.prepareStatement(sql);
        // The result set and statement are closed in the finally below, both on the null return
        // and when mapping throws.
        ResultSet rs = ps.executeQuery();

        try {
            if (!rs.next()) {
                return null;
            }
            ConfiguracaoVO vo = new ConfiguracaoVO();
            vo.setHostRemoto(rs.getString("hostRemoto"));
            // getInt yields 0 for a SQL NULL, so an unset port reads back as 0 rather than null.
            vo.setPortaA(rs.getInt("portaA"));
            vo.setPortaB(rs.getInt("portaB"));
            vo.setCodPV(rs.getString("codPV"));
            vo.setNroAutorizacao(rs.getString("nroAutorizacao"));
            vo.setSeparacaoDecimal(rs.getString("separacaoDecimal"));
            vo.setPreImpressoInicial(rs.getString("preImpressoInicial"));
            vo.setConsultaServicoNova(rs.getString("consultaServicoNova"));
            vo.setGuardarUltimoPassageiro(rs.getString("guardarUltimoPassageiro"));
            vo.setLimparDadosPassageiroVenda(rs.getString("limparDadosPassageiroVenda"));
            vo.setDefaultGuardarCliente(rs.getString("defaultGuardarCliente"));
            vo.setDefaultSeguroOpcional(rs.getString("defaultSeguroOpcional"));
            vo.setComprovanteImpressaoPost(rs.getString("comprovanteImpressaoPost"));
            vo.setComprovanteDevImpPost(rs.getString("comprovanteDevImpPost"));
            vo.setVoucherImpressaoAntigo(rs.getString("voucherImpressaoAntigo"));
            vo.setLeitorCodBarras(rs.getString("leitorCodBarras"));

            vo.setImp40Cols(rs.getString("imp40Cols"));
            vo.setScope(rs.getString("scope"));
            vo.setTransData(rs.getString("transData"));
            vo.setRioCard(rs.getString("rioCard"));
            vo.setPayPal(rs.getString("payPal"));
            vo.setImpCupomPassagem(rs.getString("impCupomPassagem"));
            vo.setCalculoTrocoAuto(rs.getString("calculoTrocoAuto"));
            vo.setSoftExpress(rs.getString("softExpress"));
            vo.setProData(rs.getString("proData"));
            vo.setCor(rs.getInt("cor"));
            // Printer columns hold text that Impressora.getNewInstance turns into an Impressora;
            // the same conversion is used for impPassageiro, impSiTef, selectImpressora,
            // remarcacaoIdoso and passagem.
            vo.setImpRelatorio(Impressora.getNewInstance(rs.getString("impRelatorio")));
            vo.setImpPassageiro(Impressora.getNewInstance(rs.getString("impPassageiro")));
            vo.setImpSiTef(Impressora.getNewInstance(rs.getString("impSiTef")));
            vo.setImpPassagemVendidas(rs.getString("impPassagemVendidas"));
            vo.setUsaImpFiscalBematech(rs.getString("usaImpFiscalBematech"));
            vo.setBematechBlindada(rs.getString("bematechBlindada"));
            vo.setUsaImpFiscalDaruma(rs.getString("usaImpFiscalDaruma"));
            vo.setVerVendasTelefonica(rs.getString("verVendasTelefonica"));
            vo.setSelectImpressora(Impressora.getNewInstance(rs.getString("selectImpressora")));
            vo.setImpSeguroPortaCom(rs.getString("impSeguroPortaCom"));
            vo.setRemarcacaoIdoso(Impressora.getNewInstance(rs.getString("remarcacaoIdoso")));
            vo.setPassagem(Impressora.getNewInstance(rs.getString("passagem")));
            vo.setFormatacaoCE(rs.getString("formatacaoCE"));

            vo.setImp40Cols2(rs.getString("imp40Cols2"));
            // Only the group code is available here; the second Grupo argument is passed as null.
            vo.setGrupo(new Grupo(rs.getString("grupo"), null));
            vo.setImpCupomAdicional(rs.getString("impCupomAdicional"));
            vo.setImpCupomCartao(rs.getString("impCupomCartao"));

            // Flag columns become booleans through a case-sensitive check: null or exactly "N"
            // gives false, and any other value, such as "S" or even "n", gives true.
            // USACENTRALEMISSAO and the four flags read after IPSERVIDOREMISSAO follow the same
            // rule.
            vo.setMenuCentralEmissao(rs.getString("MENUCENTRALEMISSAO") != null
                    && !rs.getString("MENUCENTRALEMISSAO").equals("N"));
            vo.setUsaCentralEmissao(
                    rs.getString("USACENTRALEMISSAO") != null && !rs.getString("USACENTRALEMISSAO").equals("N"));
            
            vo.setEstadoEmissao(rs.getString("ESTADOEMISSAO"));
            vo.setIpServidorEmissao(rs.getString("IPSERVIDOREMISSAO"));

            vo.setImpTermoRecusa(rs.getString("ImpTermoRecusa") != null 
                    && !rs.getString("ImpTermoRecusa").equals("N"));
            vo.setVendaEmbarcada(rs.getString("VendaEmbarcada") != null 
                    && !rs.getString("VendaEmbarcada").equals("N"));
            vo.setAhveUnica(rs.getString("AhveUnica") != null 
                    && !rs.getString("AhveUnica").equals("N"));
            vo.setEhveUnica(rs.getString("EhveUnica") != null 
                    && !rs.getString("EhveUnica").equals("N"));
            // Limits and warning thresholds are ints, so a NULL column reads as 0.
            vo.setLimiteBilhete(rs.getInt("LIMITEBILHETE"));
            vo.setLimiteDias(rs.getInt("LIMITEDIAS"));
            vo.setLimiteDiv(rs.getInt("LIMITEDIV"));
            vo.setAvisoBilhete(rs.getInt("AVISOBILHETE"));
            vo.setAvisoDias(rs.getInt("AVISODIAS"));
            vo.setAvisoDiv(rs.getInt("AVISODIV"));
            

            ImpressoraFiscalConfig impressoraFiscalConfig;

            // Up to four fiscal printer slots are stored as column pairs portacomN (port) and comN
            // (company code), N from 1 to 4. A slot whose port is null or empty is skipped, so the
            // list holds only filled slots in column order; with portacom2 empty and portacom3
            // set, slot 3 lands at list index 1.
            for (int i = 1; i <= 4; i++) {
                String portaCom = rs.getString("portacom" + i);
                // StringUtils.isEmpty treats null and "" alike, which matches save writing "" for
                // absent slots.
                portaCom = StringUtils.isEmpty(portaCom) ? null : portaCom;

                if (portaCom != null) {
                    String empresaCodigo = rs.getString("com" + i);
                    // Usa a empresa da sessão quando a tem; senão cria uma apenas com o código
                    if (dadosSessao.empresasProperty().isNotNull().get() && dadosSessao.getEmpresas().containsKey(empresaCodigo)) {
                        impressoraFiscalConfig = 
                                new ImpressoraFiscalConfig(portaCom, dadosSessao.getEmpresas().get(empresaCodigo));
                    } else {
                        // The fallback Empresa has only its code set.
                        Empresa empresa = new Empresa();
                        empresa.setCodigo(empresaCodigo);
                        impressoraFiscalConfig = new ImpressoraFiscalConfig(portaCom, empresa);
                    }
                    // Entries are appended to the list the VO already holds, so a new
                    // ConfiguracaoVO must provide a non-null, mutable list.
                    vo.getListImpressoraFiscalConfig().add(impressoraFiscalConfig);
                }
            }

            rs.getInt("config_id");
            rs.getString(2);

            return vo;
        } finally {
            rs.close();
            ps.close();
        }

    }

    /**
     * Writes the VO back as a single UPDATE of the row with config_id = 1. Column names come from
     * the keys of super.getFields, each assigned a ? placeholder, and valores is filled in the
     * same order, so parameter i+1 matches the i-th placeholder.
     */
    public void save(ConfiguracaoVO configuracaoVO) throws SQLException {
        String queryStr = "UPDATE CONFIGURACAO \nSET ";
        Map<String, Object> campos = super.getFields(configuracaoVO);
        List<Object> valores = new ArrayList<>();
        ImpressoraFiscalConfig impressoraFiscalConfig;
        for (String campo : campos.keySet()) {

            // The printer list is not a column: it expands into portacom1..4 and com1..4. Slot k
            // takes list index k-1, and a missing entry, port or Empresa writes "", which load
            // later reads as an empty slot. A list of two entries, for example, clears slots 3 and
            // 4.
            if ("listImpressoraFiscalConfig".equals(campo)) {

                impressoraFiscalConfig = !configuracaoVO.getListImpressoraFiscalConfig().isEmpty() 
                        ? configuracaoVO.getListImpressoraFiscalConfig().get(0) : null;
                queryStr += "portacom1 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getPortaCom() != null ? 
                                impressoraFiscalConfig.getPortaCom() : "");
                queryStr += "com1 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getEmpresa() != null ? 
                                impressoraFiscalConfig.getEmpresa().getCodigo() : "");

                impressoraFiscalConfig = configuracaoVO.getListImpressoraFiscalConfig().size() > 1 ? 
                        configuracaoVO.getListImpressoraFiscalConfig().get(1) : null;
                queryStr += "portacom2 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getPortaCom() != null ? 
                                impressoraFiscalConfig.getPortaCom() : "");
                queryStr += "com2 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getEmpresa() != null ? 
                                impressoraFiscalConfig.getEmpresa().getCodigo() : "");

                impressoraFiscalConfig = configuracaoVO.getListImpressoraFiscalConfig().size() > 2 ? 
                        configuracaoVO.getListImpressoraFiscalConfig().get(2) : null;
                queryStr += "portacom3 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getPortaCom() != null ? 
                                impressoraFiscalConfig.getPortaCom() : "");
                queryStr += "com3 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getEmpresa() != null ? 
                                impressoraFiscalConfig.getEmpresa().getCodigo() : "");

                impressoraFiscalConfig = configuracaoVO.getListImpressoraFiscalConfig().size() > 3 ? 
                        configuracaoVO.getListImpressoraFiscalConfig().get(3) : null;
                queryStr += "portacom4 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig .getPortaCom() != null ? 
                                impressoraFiscalConfig.getPortaCom() : "");
                queryStr += "com4 = ?, ";
                valores.add(impressoraFiscalConfig != null && impressoraFiscalConfig.getEmpresa() != null ? 
                                impressoraFiscalConfig.getEmpresa().getCodigo() : "");
                
            } else {
                // Every other field is written unchanged under its own name, so field names must
                // match CONFIGURACAO column names.
                queryStr += (campo + " = ?, ");
                valores.add(campos.get(campo));
            }
            
        }
        // Strips the trailing ", " left by the last assignment before the WHERE clause is
        // appended.
        queryStr = queryStr.substring(0, queryStr.length() - 2);
        // Only the row with config_id 1 is updated; if that row does not exist, executeUpdate
        // changes nothing and raises no error.
        queryStr += " \nWHERE config_id = 1";
        PreparedStatement ps = connection.prepareStatement(queryStr);
        for (int i = 0; i < valores.size(); i++) {
            // setObject leaves the SQL type to the driver, based on each value's Java type.
            ps.setObject(i + 1, valores.get(i));
        }
        ps.executeUpdate();
        ps.close();
    }

   
}
