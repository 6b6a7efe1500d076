package br.com.lanbemex.model.sessao;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.VersionVO;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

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

	private final ObjectProperty<VersionVO> versionVO = new SimpleObjectProperty<>(this, "versionVO");

	private final BooleanProperty tentativaLogin = new SimpleBooleanProperty(this, "tentativaLogin");

	private final ObjectProperty<UsuarioSessao> usuarioSessao = new SimpleObjectProperty<>(this, "usuarioSessao");

	private final ObjectProperty<Grupo> grupo = new SimpleObjectProperty<>(this, "grupo");

	private final ObjectProperty<Modalidade> modalidade = new SimpleObjectProperty<>(this, "modalidade");

	private final DadosGlobais global = new DadosGlobais();

	private final ObjectProperty<String> embarcadaDNF = new SimpleObjectProperty<>(this, "embarcadaDNF");

	private final MapProperty<String, FormaPagamento> formasPagamento = new SimpleMapProperty<>(this, "formasPagamento");

	private final MapProperty<Integer, Localidade> localidades = new SimpleMapProperty<>(this, "localidades");

	private final MapProperty<String, MovimentoFinanceiro> movimentosFinanceiros = new SimpleMapProperty<>(this, "movimentosFinanceiros");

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

	public ObjectProperty<VersionVO> versionVOProperty() {
		return versionVO;
	}

	public void setVersionVO(VersionVO versionVO) {
		this.versionVO.set(versionVO);
	}

	public boolean isTentativaLogin() {
		return tentativaLogin.get();
	}

	public void setTentativaLogin(boolean tentativaLogin) {
		this.tentativaLogin.set(tentativaLogin);
	}

	public UsuarioSessao getUsuarioSessao() {
		return usuarioSessao.get();
	}

	public void setUsuarioSessao(UsuarioSessao usuarioSessao) {
		this.usuarioSessao.set(usuarioSessao);
	}

	public Grupo getGrupo() {
		return grupo.get();
	}

	public void setGrupo(Grupo grupo) {
		this.grupo.set(grupo);
	}

	public Modalidade getModalidade() {
		return modalidade.get();
	}

	public void setModalidade(Modalidade modalidade) {
		this.modalidade.set(modalidade);
	}

	public DadosGlobais getGlobal() {
		return global;
	}

	public String getEmbarcadaDNF() {
		return embarcadaDNF.get();
	}

	public void setEmbarcadaDNF(String embarcadaDNF) {
		this.embarcadaDNF.set(embarcadaDNF);
	}

	public ObservableMap<String, FormaPagamento> getFormasPagamento() {
		return formasPagamento.get();
	}

	public ObservableMap<Integer, Localidade> getLocalidades() {
		return localidades.get();
	}

	public ObservableMap<String, MovimentoFinanceiro> getMovimentosFinanceiros() {
		return movimentosFinanceiros.get();
	}

}
