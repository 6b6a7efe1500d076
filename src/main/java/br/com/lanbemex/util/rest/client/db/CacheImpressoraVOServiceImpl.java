/*
 * Caches fiscal printer records in IMPRESSORA_FISCAL_VO over the injected JDBC Connection. save
 * inserts one row from a FiscalImpressoraDTO, delete removes the rows with a given
 * FISCAL_IMPRESSORA_ID, and pesquisarCacheImpressoraFiscalDTO finds a row by NUMERO_SERIE_20 and
 * maps it back into a DTO. The insert and the select list the same 26 columns in the same order
 * and both bind or read by position, so the two lists have to change together. Numeric and boolean
 * columns are read with getLong, getInt and getBoolean, which turn SQL NULL into 0 or false.
 */
package br.com.lanbemex.util.rest.client.db;

import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.util.rest.client.RestClient;
import br.com.lanbemex.util.rest.client.db.util.CacheUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.inject.Inject;

@RestClient
public class CacheImpressoraVOServiceImpl {

	@Inject
	private Connection connection;
	
	@Inject
	private CacheUtil cacheUtil;
	
	
	/**
	 * Binds 26 placeholders in column-list order with an explicit SQL type for each: index 1 as
	 * BIGINT, 16 and 26 as BOOLEAN, 21, 24 and 25 as INTEGER, and all others as VARCHAR, including
	 * DATA_HORA_INSTALACAO. The select below reads each index back with a matching getter, so a
	 * type changed here must change there as well. The returned flag is JDBC execute's, which is
	 * false for an insert.
	 */
	public boolean save(FiscalImpressoraDTO fiscalImpressoraDTO) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("insert into IMPRESSORA_FISCAL_VO "
				+ "(FISCAL_IMPRESSORA_ID, NUMERO_SERIE, NUMERO_SERIE_20, MARCA, MODELO, NUMERO_USUARIO, TIPO_ECF, VERSION_SB, DATA_HORA_INSTALACAO, NUMERO_SEQ_ECF, SIGLA_ESTADO, CODIGO_IF, "
				+ "CNPJ, INSCRICAO_ESTADUAL, INSCRICAO_MUNICIPAL, GERA_ARQUIVO_GRANDE_TOTAL, MF_ADICIONAL, IAT, CNIEE, COD_EMPRESA, COD_AGENCIA, ENDERECO_EMPRESA, TELEFONE, "
				+ "INDICE_ALIQUOTA_IMPRESSORA, TRIBUTO, CONCESSAO_CREDITO)values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		
		cacheUtil.setValue(prepareStatement, Types.BIGINT, 1, fiscalImpressoraDTO.getFiscalImpressoraId());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 2, fiscalImpressoraDTO.getNumeroSerie());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 3, fiscalImpressoraDTO.getNumeroSerie20());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 4, fiscalImpressoraDTO.getMarca());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 5, fiscalImpressoraDTO.getModelo());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 6, fiscalImpressoraDTO.getNumeroUsuario());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 7, fiscalImpressoraDTO.getTipoEcf());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 8, fiscalImpressoraDTO.getVersionSB());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 9, fiscalImpressoraDTO.getDataHoraInstalacao());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 10, fiscalImpressoraDTO.getNumeroSeqEcf());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 11, fiscalImpressoraDTO.getSiglaEstado());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 12, fiscalImpressoraDTO.getCodigoIF());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 13, fiscalImpressoraDTO.getCnpj());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 14, fiscalImpressoraDTO.getInscricaoEstadual());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 15, fiscalImpressoraDTO.getInscricaoMunicipal());
		cacheUtil.setValue(prepareStatement, Types.BOOLEAN, 16, fiscalImpressoraDTO.getGeraArquivoGrandeTotal());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 17, fiscalImpressoraDTO.getMfAdicional());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 18, fiscalImpressoraDTO.getIat());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 19, fiscalImpressoraDTO.getCniee());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 20, fiscalImpressoraDTO.getCodEmpresa());
		cacheUtil.setValue(prepareStatement, Types.INTEGER, 21, fiscalImpressoraDTO.getCodAgencia());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 22, fiscalImpressoraDTO.getEnderecoEmpresa());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 23, fiscalImpressoraDTO.getTelefone());
		cacheUtil.setValue(prepareStatement, Types.INTEGER, 24, fiscalImpressoraDTO.getIndiceAliquotaImpressora());
		cacheUtil.setValue(prepareStatement, Types.INTEGER, 25, fiscalImpressoraDTO.getTributo());
		cacheUtil.setValue(prepareStatement, Types.BOOLEAN, 26, fiscalImpressoraDTO.getConcessaoCredito());
		
		try {
			// The statement is closed in finally whether execute succeeds or throws.
			return prepareStatement.execute();
		}finally {
			prepareStatement.close();
		}
		
		
		
	}
	
	/**
	 * Removes every row whose FISCAL_IMPRESSORA_ID equals the argument. If no row matches, nothing
	 * is removed and no error is raised. The returned flag comes from JDBC execute and is normally
	 * false for a delete.
	 */
	public boolean delete(long fiscalImpressoraId) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("delete IMPRESSORA_FISCAL_VO where FISCAL_IMPRESSORA_ID = ?");
		
		prepareStatement.setLong(1, fiscalImpressoraId);
		
		try {
			return prepareStatement.execute();
		}finally {
			prepareStatement.close();
		}
	}
	
	
	/**
	 * Returns null when no row matches. Under SQL comparison rules a null numeroSerie20 makes "=
	 * ?" match no row, so it also yields null. When several rows share the serial, only the first
	 * one the database returns is mapped, and with no ORDER BY that choice is not fixed.
	 */
	public FiscalImpressoraDTO pesquisarCacheImpressoraFiscalDTO(String numeroSerie20) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("select FISCAL_IMPRESSORA_ID, NUMERO_SERIE, NUMERO_SERIE_20, MARCA, MODELO, NUMERO_USUARIO, TIPO_ECF, VERSION_SB, "
				+ "DATA_HORA_INSTALACAO, NUMERO_SEQ_ECF, SIGLA_ESTADO, CODIGO_IF, CNPJ, INSCRICAO_ESTADUAL, INSCRICAO_MUNICIPAL, GERA_ARQUIVO_GRANDE_TOTAL, "
				+ "MF_ADICIONAL, IAT, CNIEE, COD_EMPRESA, COD_AGENCIA, ENDERECO_EMPRESA, TELEFONE, INDICE_ALIQUOTA_IMPRESSORA, TRIBUTO, CONCESSAO_CREDITO "
				+ "from IMPRESSORA_FISCAL_VO where NUMERO_SERIE_20 = ?");
		
		prepareStatement.setString(1, numeroSerie20);
		
		FiscalImpressoraDTO fiscalImpressoraDTO = null;
		
		ResultSet rs = prepareStatement.executeQuery();
		
		if(rs.next()) {
			
			 fiscalImpressoraDTO = new FiscalImpressoraDTO();
			 
			 // getLong returns 0 for a NULL FISCAL_IMPRESSORA_ID, so a DTO built from such a row
			 // cannot be told apart from one whose id really is 0.
			 fiscalImpressoraDTO.setFiscalImpressoraId(rs.getLong(1));
			 fiscalImpressoraDTO.setNumeroSerie(rs.getString(2));
			 fiscalImpressoraDTO.setNumeroSerie20(rs.getString(3));
			 fiscalImpressoraDTO.setMarca(rs.getString(4));
			 fiscalImpressoraDTO.setModelo(rs.getString(5));
			 fiscalImpressoraDTO.setNumeroUsuario(rs.getString(6));
			 fiscalImpressoraDTO.setTipoEcf(rs.getString(7));
			 fiscalImpressoraDTO.setVersionSB(rs.getString(8));
			 fiscalImpressoraDTO.setDataHoraInstalacao(rs.getString(9));
			 fiscalImpressoraDTO.setNumeroSeqEcf(rs.getString(10));
			 fiscalImpressoraDTO.setSiglaEstado(rs.getString(11));
			 fiscalImpressoraDTO.setCodigoIF(rs.getString(12));
			 fiscalImpressoraDTO.setCnpj(rs.getString(13));
			 fiscalImpressoraDTO.setInscricaoEstadual(rs.getString(14));
			 fiscalImpressoraDTO.setInscricaoMunicipal(rs.getString(15));
			 // getBoolean maps NULL to false, and getInt at indices 21, 24 and 25 maps NULL to 0,
			 // so a missing value comes back as a default value.
			 fiscalImpressoraDTO.setGeraArquivoGrandeTotal(rs.getBoolean(16));
			 fiscalImpressoraDTO.setMfAdicional(rs.getString(17));
			 fiscalImpressoraDTO.setIat(rs.getString(18));
			 fiscalImpressoraDTO.setCniee(rs.getString(19));
			 fiscalImpressoraDTO.setCodEmpresa(rs.getString(20));
			 fiscalImpressoraDTO.setCodAgencia(rs.getInt(21));
			 fiscalImpressoraDTO.setEnderecoEmpresa(rs.getString(22));
			 fiscalImpressoraDTO.setTelefone(rs.getString(23));
			 fiscalImpressoraDTO.setIndiceAliquotaImpressora(rs.getInt(24));
			 fiscalImpressoraDTO.setTributo(rs.getInt(25));
			 fiscalImpressoraDTO.setConcessaoCredito(rs.getBoolean(26));
			 
		}
		
		rs.close();
		prepareStatement.close();
		
		return fiscalImpressoraDTO;
	}


}
