/*
 * Reads and writes rows of the CONFIGURACAOTEF table, one per group code (GRUPO), converting each
 * row to or from a ConfiguracaoTEFVO. loadAll and saveAll exchange the whole table as a map keyed
 * by GRUPO. load and atualizar address a single group, salvar inserts one row, and deleteAll
 * empties the table. Every method uses the same eight columns and runs on the inherited
 * connection, closing only its own statements.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.service.domain.vo.ConfiguracaoTEFVO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementação de LoadDB(abd) para gerência de ConfiguracaoTEF
 * 
 */
public class ConfiguracaoTefLoadDB extends LoadDB<String, ConfiguracaoTEFVO> {

    @Override
    public Map<String, ConfiguracaoTEFVO> loadAll() throws SQLException {
        String sql = "select GRUPO, EMP_TEF, FILIAL, PDV, IMPRIME_CUPOM, PINPAD, SERVIDOR_IP, COD_EMPRESA from CONFIGURACAOTEF";
        PreparedStatement ps = connection.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();

        Map<String, ConfiguracaoTEFVO> mapConfiguracaoTef = new HashMap<>();
        String grupo;
        Integer empresaTef;
        Integer filial;
        Integer pdv;
        Boolean imprimiCupom;
        Boolean pinPad;
        String servidorIP;
        String codEmpresa;
        while (rs.next()) {
            grupo = rs.getString(1);
            empresaTef = rs.getInt(2);
            filial = rs.getInt(3);
            pdv = rs.getInt(4);
            imprimiCupom = rs.getBoolean(5);
            pinPad = rs.getBoolean(6);
            servidorIP = rs.getString(7);
            codEmpresa = rs.getString(8);
            mapConfiguracaoTef.put(grupo,
                    new ConfiguracaoTEFVO(grupo, codEmpresa, empresaTef, filial, pdv, imprimiCupom, pinPad,
                            servidorIP));

        }
        rs.close();
        ps.close();
        return mapConfiguracaoTef;
    }

    /**
     * Returns the configuration for one group, or null when no row matches; if several rows match,
     * the loop keeps the last one read.
     */
    public ConfiguracaoTEFVO load(String grupoS) throws SQLException {
        String sql = "select GRUPO, EMP_TEF, FILIAL, PDV, IMPRIME_CUPOM, PINPAD, SERVIDOR_IP, COD_EMPRESA from CONFIGURACAOTEF where GRUPO = ?";
        PreparedStatement ps = connection.prepareStatement(sql);
        ps.setString(1, grupoS);
        ResultSet rs = ps.executeQuery();
        ConfiguracaoTEFVO configuracaoTEFVO = null;
        String grupo;
        Integer empresaTef;
        Integer filial;
        Integer pdv;
        Boolean imprimiCupom;
        Boolean pinPad;
        String servidorIP;
        String codEmpresa;
        while (rs.next()) {
            grupo = rs.getString(1);
            empresaTef = rs.getInt(2);
            filial = rs.getInt(3);
            pdv = rs.getInt(4);
            imprimiCupom = rs.getBoolean(5);
            pinPad = rs.getBoolean(6);
            servidorIP = rs.getString(7);
            codEmpresa = rs.getString(8);
            configuracaoTEFVO = new ConfiguracaoTEFVO(grupo, codEmpresa, empresaTef, filial, pdv, imprimiCupom, pinPad,
                    servidorIP);

        }
        rs.close();
        ps.close();
        return configuracaoTEFVO;
    }

    /**
     * Inserts one row. Filial and Pdv default to 0 when null, but EmpresaTef is unboxed directly,
     * so it must be set before the call.
     */
    public void salvar(ConfiguracaoTEFVO configuracaoTef) throws SQLException {
        String sql = "insert into CONFIGURACAOTEF (GRUPO, EMP_TEF, FILIAL, PDV, IMPRIME_CUPOM, PINPAD, SERVIDOR_IP, COD_EMPRESA) values (?,?,?,?,?,?,?,?)";
        PreparedStatement ps = connection.prepareStatement(sql);
        ps.setString(1, configuracaoTef.getGrupo());
        ps.setInt(2, configuracaoTef.getEmpresaTef());
        ps.setInt(3,
                configuracaoTef.getFilial() != null 
                ? configuracaoTef.getFilial() : 0);
        ps.setInt(4,
                configuracaoTef.getPdv() != null 
                ? configuracaoTef.getPdv() : 0);
        ps.setBoolean(5, configuracaoTef.getImprimeCupom());
        ps.setBoolean(6, configuracaoTef.getPinpad());
        ps.setString(7, configuracaoTef.getServidorIP());
        ps.setString(8, configuracaoTef.getCodEmpresa());
        ps.executeUpdate();
        ps.close();

    }

    /**
     * Updates the row that matches GRUPO, which is bound last to fill the WHERE placeholder; here
     * EmpresaTef, Filial and Pdv all default to 0 when null. No row is inserted when the group
     * does not exist.
     */
    public void atualizar(ConfiguracaoTEFVO configuracaoTef) throws SQLException {
        String sql = "update CONFIGURACAOTEF set EMP_TEF = ?, FILIAL = ?, PDV = ?, IMPRIME_CUPOM = ?, PINPAD = ?, SERVIDOR_IP = ?, COD_EMPRESA = ? where GRUPO = ?";
        PreparedStatement ps = connection.prepareStatement(sql);
        ps.setInt(1,
                configuracaoTef.getEmpresaTef() != null 
                ? configuracaoTef.getEmpresaTef() : 0);
        ps.setInt(2,
                configuracaoTef.getFilial() != null 
                ? configuracaoTef.getFilial(): 0);
        ps.setInt(3,
                configuracaoTef.getPdv() != null 
                ? configuracaoTef.getPdv() : 0);
        ps.setBoolean(4, configuracaoTef.getImprimeCupom());
        ps.setBoolean(5, configuracaoTef.getPinpad());
        ps.setString(6, configuracaoTef.getServidorIP());
        ps.setString(7, configuracaoTef.getCodEmpresa());
        ps.setString(8, configuracaoTef.getGrupo());
        ps.executeUpdate();

        ps.close();

    }

    @Override
    public void saveAll(Map<String, ConfiguracaoTEFVO> mapSave) throws SQLException {
        String sql = "insert into CONFIGURACAOTEF (GRUPO, EMP_TEF, FILIAL, PDV, IMPRIME_CUPOM, PINPAD, SERVIDOR_IP, COD_EMPRESA) values (?,?,?,?,?,?,?,?)";
        PreparedStatement ps = connection.prepareStatement(sql);
        for (ConfiguracaoTEFVO configuracaoTef : mapSave.values()) {

            ps.setString(1, configuracaoTef.getGrupo());
            ps.setInt(2, configuracaoTef.getEmpresaTef());
            ps.setInt(3, configuracaoTef.getFilial() != null ? configuracaoTef.getFilial() : 0);
            ps.setInt(4, configuracaoTef.getPdv() != null ? configuracaoTef.getPdv() : 0);
            ps.setBoolean(5, configuracaoTef.getImprimeCupom());
            ps.setBoolean(6, configuracaoTef.getPinpad());
            ps.setString(7, configuracaoTef.getServidorIP());
            ps.setString(8, configuracaoTef.getCodEmpresa());
            ps.addBatch();
        }
        ps.executeBatch();
        ps.close();

    }
    
    @Override
    public void deleteAll() throws SQLException {
        // Removes every row, with no condition.
        String sql = "delete from CONFIGURACAOTEF";
        PreparedStatement ps = connection.prepareStatement(sql);
        ps.execute();
        ps.close();
    }

}
