/*
 * Stores print formats as text files instead of table rows. saveAll writes one file for each
 * FormatoImpressaoVO into the application home folder. loadAll always returns an empty map and
 * deleteAll does nothing, so these formats are never read back through this class.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.service.domain.vo.FormatoImpressaoVO;
import br.com.lanbemex.utils.files.SystemFileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FormatosImpressaoLoadDB extends LoadDB<String, FormatoImpressaoVO> {

    @Inject
    private SystemFileUtils systemFileUtils;
	
	@Override
	public Map<String, FormatoImpressaoVO> loadAll() throws SQLException {		
		return new HashMap<>(0);
	}

	@Override
	public void saveAll(Map<String, FormatoImpressaoVO> mapSave) throws SQLException {
		for (FormatoImpressaoVO vo: mapSave.values()) {
			// A code "X1" gives the file "X1.txt" in getHomeApp, joined with getFilePathSeparator.
			// An existing file is deleted first, so the file holds only the new lines.
			File arquivo = new File(systemFileUtils.getHomeApp() + systemFileUtils.getFilePathSeparator() + vo.getCodigo() + ".txt");
			if (arquivo.exists()){
				arquivo.delete();
			}			
			String exceptionReason = null;
			Throwable exceptionCause = null;				
			try (Writer fileWriter = new FileWriter(arquivo);
					BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
				for (int i = 0; i < vo.getLinhas().size(); i++){
					String linha = vo.getLinhas().get(i);
					// A separator goes only between lines, so ["A","B"] becomes "A", newline, "B",
					// with no newline at the end.
					if (i > 0){
						bufferedWriter.newLine();
					}
		            bufferedWriter.write(linha);
		        }	            
	        }catch (Exception e){
	            exceptionReason = e.getMessage();
	            exceptionCause = e;
	        }				
			// The error is rethrown as an SQLException only after try-with-resources has closed
			// both writers. Formats after the failing one are not written.
			if (exceptionReason != null){
				throw new SQLException(exceptionReason, exceptionCause);
			}
		}		
	}

	@Override
	public void deleteAll() throws SQLException {}

}
