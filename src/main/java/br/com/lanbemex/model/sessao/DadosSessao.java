package br.com.lanbemex.model.sessao;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.MapProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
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

	private final MapProperty<String, FormaPagamento> formasPagamento = new SimpleMapProperty<>(this, "formasPagamento");

	private final ObjectProperty<ParametrosSistema> parametrosSistema = new SimpleObjectProperty<>(this, "parametrosSistema");

	private final BooleanProperty aSObrigatorio = new SimpleBooleanProperty(this, "aSObrigatorio");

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

	public MapProperty<String, FormaPagamento> formasPagamentoProperty() {
		return formasPagamento;
	}

	public ObservableMap<String, FormaPagamento> getFormasPagamento() {
		return formasPagamento.get();
	}

	public ObjectProperty<ParametrosSistema> parametrosSistemaProperty() {
		return parametrosSistema;
	}

	public ParametrosSistema getParametrosSistema() {
		return parametrosSistema.get();
	}

	public void setParametrosSistema(ParametrosSistema parametrosSistema) {
		this.parametrosSistema.set(parametrosSistema);
	}

	public BooleanProperty aSObrigatorioProperty() {
		return aSObrigatorio;
	}

	public boolean isASObrigatorio() {
		return aSObrigatorio.get();
	}

	public void setASObrigatorio(boolean aSObrigatorio) {
		this.aSObrigatorio.set(aSObrigatorio);
	}

}
