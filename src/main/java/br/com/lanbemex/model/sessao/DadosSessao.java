package br.com.lanbemex.model.sessao;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import javafx.beans.property.MapProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleMapProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableMap;

import javax.inject.Singleton;

/**
 * Dados da sessão do aplicativo: um único objeto por container, injetado com @RJDadosSessao.
 */
@Singleton
@RJDadosSessao
public class DadosSessao {

	private final ObjectProperty<ConfiguracaoVO> configuracaoVO = new SimpleObjectProperty<>(this, "configuracaoVO");

	private final MapProperty<String, Empresa> empresas = new SimpleMapProperty<>(this, "empresas");

	public ObjectProperty<ConfiguracaoVO> configuracaoVOProperty() {
		return configuracaoVO;
	}

	public ConfiguracaoVO getConfiguracaoVO() {
		return configuracaoVO.get();
	}

	public void setConfiguracaoVO(ConfiguracaoVO configuracaoVO) {
		this.configuracaoVO.set(configuracaoVO);
	}

	public MapProperty<String, Empresa> empresasProperty() {
		return empresas;
	}

	public ObservableMap<String, Empresa> getEmpresas() {
		return empresas.get();
	}

}
