/*
 * Keeps the state that one application session shares: configuration, version, login flag,
 * logged-in user, group, modalidade, system parameters, the embarcadaDNF text and a set of keyed
 * maps (empresas, agencias, categorias, classe, formasPagamento, linha, localidades,
 * mensagensEstado, motivosDevolucao, movimentos financeiros, onibus, rodapeMapaViagem, usuario).
 * Each value sits in a JavaFX property, so what one screen sets is what every other injection
 * point reads, and listeners on a property see the change. The plain getters and setters go
 * through the property's get and set, while the xxxProperty accessors hand out the live property
 * for binding or listening.
 */
package br.com.lanbemex.model.sessao;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.VersionVO;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;
import com.lanbemex.srvp.comm.returns.transporte.Agencia;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.Classe;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.Linha;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MensagemEstado;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.Onibus;
import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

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

	/**
	 * Every property is built with this object as bean and its own field name, so a listener can
	 * use getBean and getName to tell which session field fired.
	 */
	private final ObjectProperty<ConfiguracaoVO> configuracaoVO = new SimpleObjectProperty<>(this, "configuracaoVO");

	/**
	 * A SimpleMapProperty built without a map holds null. getEmpresas, and every other map getter
	 * here, returns null until a caller stores a map through the matching xxxProperty().set(...).
	 */
	private final MapProperty<String, Empresa> empresas = new SimpleMapProperty<>(this, "empresas");

	private final ObjectProperty<ParametrosSistema> parametrosSistema = new SimpleObjectProperty<>(this, "parametrosSistema");

	/**
	 * A SimpleBooleanProperty starts false. isASObrigatorio reads it, and this class offers no
	 * other way to change it.
	 */
	private final BooleanProperty aSObrigatorio = new SimpleBooleanProperty(this, "aSObrigatorio");

	private final ObjectProperty<VersionVO> versionVO = new SimpleObjectProperty<>(this, "versionVO");

	/**
	 * Starts false. Setting the same value again fires no change listener, because a boolean
	 * property only reports real changes.
	 */
	private final BooleanProperty tentativaLogin = new SimpleBooleanProperty(this, "tentativaLogin");

	/**
	 * Null until setUsuarioSessao is called, so any code that reads the user before login gets
	 * null.
	 */
	private final ObjectProperty<UsuarioSessao> usuarioSessao = new SimpleObjectProperty<>(this, "usuarioSessao");

	private final ObjectProperty<Grupo> grupo = new SimpleObjectProperty<>(this, "grupo");

	private final ObjectProperty<Modalidade> modalidade = new SimpleObjectProperty<>(this, "modalidade");
	/**
	 * Map keys differ by table: Integer for agencias, linha, localidades and rodapeMapaViagem,
	 * Character for categorias and classe, and String for the rest. Callers must look up with the
	 * matching key type, or get() finds nothing.
	 */
	private final MapProperty<Integer, Agencia> agencias = new SimpleMapProperty<>(this, "agencias");

	private final MapProperty<Character, CategoriaVO> categorias = new SimpleMapProperty<>(this, "categorias");

	private final MapProperty<Character, Classe> classe = new SimpleMapProperty<>(this, "classe");

	private final MapProperty<String, FormaPagamento> formasPagamento = new SimpleMapProperty<>(this, "formasPagamento");

	private final MapProperty<Integer, Linha> linha = new SimpleMapProperty<>(this, "linha");

	private final MapProperty<Integer, Localidade> localidades = new SimpleMapProperty<>(this, "localidades");

	private final MapProperty<String, MensagemEstado> mensagensEstado = new SimpleMapProperty<>(this, "mensagensEstado");

	private final MapProperty<String, MotivoDevolucao> motivosDevolucao = new SimpleMapProperty<>(this, "motivosDevolucao");

	private final MapProperty<String, MovimentoFinanceiroAgencia> movimentosFinanceirosAgencia = new SimpleMapProperty<>(this, "movimentosFinanceirosAgencia");

	private final MapProperty<String, MovimentoFinanceiro> movimentosFinanceiros = new SimpleMapProperty<>(this, "movimentosFinanceiros");

	private final MapProperty<String, Onibus> onibus = new SimpleMapProperty<>(this, "onibus");

	private final MapProperty<Integer, RodapeMapaViagem> rodapeMapaViagem = new SimpleMapProperty<>(this, "rodapeMapaViagem");

	private final MapProperty<String, Usuario> usuario = new SimpleMapProperty<>(this, "usuario");

	/**
	 * A plain field, not a property. The DadosGlobais is created once with this object and never
	 * replaced, and changes inside it notify no listener from this class.
	 */
	private final DadosGlobais global = new DadosGlobais();

	/**
	 * Held as an ObjectProperty of String rather than a StringProperty, so it starts null instead
	 * of an empty string.
	 */
	private final ObjectProperty<String> embarcadaDNF = new SimpleObjectProperty<>(this, "embarcadaDNF");

	/**
	 * Returns the live property rather than a copy, so a caller that binds it or adds a listener
	 * follows every later setConfiguracaoVO.
	 */
	public ObjectProperty<ConfiguracaoVO> configuracaoVOProperty() {
		return configuracaoVO;
	}

	public ConfiguracaoVO getConfiguracaoVO() {
		return configuracaoVO.get();
	}

	/**
	 * set() fires the property's invalidation and change listeners at once, on the thread that
	 * calls it. JavaFX properties do no thread hand-off, so writes that feed bound UI nodes belong
	 * on the FX thread.
	 */
	public void setConfiguracaoVO(ConfiguracaoVO configuracaoVO) {
		this.configuracaoVO.set(configuracaoVO);
	}

	public MapProperty<String, Empresa> empresasProperty() {
		return empresas;
	}

	/**
	 * Returns the map the property wraps, not a copy. put and remove on it change the session data
	 * directly and notify map listeners registered on empresasProperty.
	 */
	public ObservableMap<String, Empresa> getEmpresas() {
		return empresas.get();
	}

	public ObjectProperty<VersionVO> versionVOProperty() {
		return versionVO;
	}

	/**
	 * The version can be written here or read through versionVOProperty().get().
	 */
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

	public MapProperty<Integer, Agencia> agenciasProperty() {
		return agencias;
	}

	public MapProperty<Character, CategoriaVO> categoriasProperty() {
		return categorias;
	}

	public MapProperty<Character, Classe> classeProperty() {
		return classe;
	}

	public MapProperty<String, FormaPagamento> formasPagamentoProperty() {
		return formasPagamento;
	}

	public MapProperty<Integer, Linha> linhaProperty() {
		return linha;
	}

	public MapProperty<Integer, Localidade> localidadesProperty() {
		return localidades;
	}

	public MapProperty<String, MensagemEstado> mensagensEstadoProperty() {
		return mensagensEstado;
	}

	public MapProperty<String, MotivoDevolucao> motivosDevolucaoProperty() {
		return motivosDevolucao;
	}

	public MapProperty<String, MovimentoFinanceiroAgencia> movimentosFinanceirosAgenciaProperty() {
		return movimentosFinanceirosAgencia;
	}

	public MapProperty<String, MovimentoFinanceiro> movimentosFinanceirosProperty() {
		return movimentosFinanceiros;
	}

	public MapProperty<String, Onibus> onibusProperty() {
		return onibus;
	}

	public MapProperty<Integer, RodapeMapaViagem> rodapeMapaViagemProperty() {
		return rodapeMapaViagem;
	}

	public MapProperty<String, Usuario> usuarioProperty() {
		return usuario;
	}

	/**
	 * Like the other map getters, this gives the property's current map, or null before one has
	 * been set.
	 */
	public ObservableMap<String, Onibus> getOnibus() {
		return onibus.get();
	}

	public ObservableMap<String, Usuario> getUsuario() {
		return usuario.get();
	}

	public ObservableMap<Integer, Agencia> getAgencias() {
		return agencias.get();
	}

	public ParametrosSistema getParametrosSistema() {
		return parametrosSistema.get();
	}

	public void setParametrosSistema(ParametrosSistema parametrosSistema) {
		this.parametrosSistema.set(parametrosSistema);
	}

	public boolean isASObrigatorio() {
		return aSObrigatorio.get();
	}

	public ObservableMap<Character, CategoriaVO> getCategorias() {
		return categorias.get();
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

	/**
	 * Always the same DadosGlobais instance for this session object.
	 */
	public DadosGlobais getGlobal() {
		return global;
	}

	public String getEmbarcadaDNF() {
		return embarcadaDNF.get();
	}

	public void setEmbarcadaDNF(String embarcadaDNF) {
		this.embarcadaDNF.set(embarcadaDNF);
	}

}
