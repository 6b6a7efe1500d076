/*
 * Stand-in for the maker's srvp-comm library and the AS400 host behind it, neither of which can be had here.
 * One in-process object (getInstance) holds the host's state, seeded at first use from the data files in
 * stubs/src/main/resources/as400 (see Dados), and answers each call from that state and the call's arguments.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoConsultaPassagem;
import com.lanbemex.srvp.comm.enums.TipoDevolucao;
import com.lanbemex.srvp.comm.enums.TipoDevolucaoSeguroOpcional;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.AgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.AproveitamentoServico;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoAgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ClienteDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.Clientes;
import com.lanbemex.srvp.comm.returns.transporte.ConfiguracaoVenda;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;
import com.lanbemex.srvp.comm.returns.transporte.GeracaoAtoCotepe;
import com.lanbemex.srvp.comm.returns.transporte.ImpressorasItem;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoPacote;
import com.lanbemex.srvp.comm.returns.transporte.ItemBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.ItemAlterarServico;
import com.lanbemex.srvp.comm.returns.transporte.ItemBuscaReserva;
import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaServico;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioItemPadrao;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioTaxaEmbarque;
import com.lanbemex.srvp.comm.returns.transporte.SeguroOpcionalImprimir;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;
import com.lanbemex.srvp.comm.returns.transporte.Voucher;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AS400Comm {

	private static final AS400Comm INSTANCE = new AS400Comm();

	private final Acessos acessos = new Acessos();

	private final Bilhetes bilhetes = new Bilhetes();

	private final Servicos servicos = new Servicos(bilhetes);

	private final Caixas caixas = new Caixas();

	// Venda: serviço retido, transação, bilhetes, clientes e seguro opcional.

	private final Vendas vendas = new Vendas(servicos, bilhetes, caixas);

	private final CadastroClientes clientes = new CadastroClientes();

	private final Seguros seguros = new Seguros(bilhetes, caixas, vendas);

	private final Fiscal fiscal = new Fiscal();

	private AS400Comm() {
	}

	public static AS400Comm getInstance() {
		return INSTANCE;
	}

	public boolean conectar(String host, Integer porta) throws AS400Exception {
		return acessos.conectar(host, porta);
	}

	public void desconectar() {
		acessos.desconectar();
	}

	/**
	 * The client version and spawnEmpresa are taken as sent; the point of sale and the user are checked.
	 */
	public UsuarioSessao logar(String usuario, String senha, String codPV, String nroAutorizacao, String major, String minor, String revision,
			String spawnEmpresa) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		UsuarioSessao usuarioSessao = acessos.logar(usuario, senha, codPV, nroAutorizacao);
		vendas.novaSessao();
		return usuarioSessao;
	}

	/**
	 * Sign-on of a fixed machine (the onboard-sale return desk): the same checks as logar.
	 */
	public UsuarioSessao logarMaquinaFixa(String usuario, String senha, String codPV, String nroAutorizacao, String major, String minor,
			String revision, String spawnEmpresa) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return logar(usuario, senha, codPV, nroAutorizacao, major, minor, revision, spawnEmpresa);
	}

	/**
	 * Logs the user out; the connection stays open.
	 */
	public void deslogar() {
		acessos.deslogar();
	}

	public boolean alterarSenha(String usuario, String senhaAntiga, String novaSenha) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return acessos.alterarSenha(usuario, senhaAntiga, novaSenha);
	}

	public boolean alterarAgenciaUsuario(int agenciaAtual, int novaAgencia) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return acessos.alterarAgencia(agenciaAtual, novaAgencia);
	}

	/**
	 * The modality does not change which services the host lists.
	 */
	public List<ItemConsultaServico> consultarServicos(Integer origem, Integer destino, Calendar data, Calendar horario, Modalidade modalidade, String grupo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return servicos.consultar(origem, destino, data, horario, grupo);
	}

	/**
	 * Destination before origin, as TrechoServiceImpl calls it.
	 */
	public Map<Integer, List<String>> consultarTrechosComPreco(String codPv, Integer destino, Integer origem, String grupo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		acessos.exigirPontoVenda(codPv);
		return servicos.trechos(origem, destino, grupo);
	}

	public ServicoDetalhado consultarServicoDetalhado(Integer origem, Integer destino, Integer servico, Calendar data, Modalidade modalidade, String grupo,
			String conexao) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.consultarServicoDetalhado(origem, destino, servico, data, modalidade, grupo, conexao);
	}

	public ServicoDetalhado buscarPrecoVendaAberto(String codPv, Integer origem, Integer destino, Integer linha, String modalidade, String grupo,
			String classe) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		acessos.exigirPontoVenda(codPv);
		return vendas.buscarPrecoVendaAberto(origem, destino, linha, modalidade, grupo, classe);
	}

	/**
	 * Text of the last service or open-price query, which enviarComando runs again.
	 */
	public String getLastCommand() {
		return vendas.getLastCommand();
	}

	public String enviarComando(String comando) throws IOException, AS400Exception, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.enviarComando(comando);
	}

	public void liberarServico() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		vendas.liberarServico();
	}

	public Transacao getTransacao() {
		return vendas.getTransacao();
	}

	public InformacaoPacote buscarPacote() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.buscarPacote();
	}

	public ConfirmacaoVendaReservaPassagem confirmarVendaPassagem(InformacaoPacote pacote) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.confirmarVendaPassagem();
	}

	public ConfirmacaoVendaReservaPassagem reservarPassagem(boolean retieneAsiento) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.reservarPassagem();
	}

	public ConfirmacaoVendaReservaPassagem confirmarReserva() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.confirmarReserva();
	}

	public ConfirmacaoVendaReservaPassagem confirmarOcupacaoPoltrona() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.confirmarOcupacaoPoltrona();
	}

	public ConfirmacaoVendaReservaPassagem confirmarAberto() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.confirmarAberto();
	}

	/**
	 * The ticket selected by the last BuscarBoletoDevolucion / TrocarServico command, given back by an exchange.
	 */
	public InformacaoDevolucaoPassagem devolverPassagem(String motivo, String remarcacao) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		Bilhete bilhete = vendas.devolverSelecionada(remarcacao);
		return new InformacaoDevolucaoPassagem(bilhete.numero, bilhete.certificadoSeguro != null, bilhete.certificadoSeguro);
	}

	public void devolverSeguroOpcional(boolean reimpressao, String certificado, String numeroPassagem, TipoDevolucaoSeguroOpcional tipo,
			Integer codigoSeguroOpcional) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		seguros.cancelar(certificado, numeroPassagem);
	}

	/**
	 * Data yyMMdd.
	 */
	public AproveitamentoServico consultarGraficoAproveitamento(String servico, String data) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.consultarGraficoAproveitamento(servico, data);
	}

	public List<ItemBuscaReserva> buscarReservaPassagens(String nome, String numDoc, boolean isNumDoc, String tipo, String grupo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return vendas.buscarReservaPassagens(nome, numDoc, isNumDoc, tipo, grupo);
	}

	public List<Clientes> consultarClientes(String nome) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return clientes.consultar(nome);
	}

	public ClienteDetalhado carregarClienteDetalhado(String codCliente, CategoriaVO categoria) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return clientes.detalhar(codCliente, categoria);
	}

	/**
	 * An expense or revenue posted (by its modo) in the seller's open cash session, as the two-argument form (a blank
	 * seller is the logged user).
	 */
	public ConfirmacaoDespesaReceita confirmaDespesasReceitas(DespesaReceita despesaReceita, String bilheteiro, String tipo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return confirmaDespesasReceitas(despesaReceita, bilheteiro == null || bilheteiro.isBlank() ? null : bilheteiro);
	}

	/**
	 * Optional insurance of the sold ticket despesaReceita.getNumero(): posts it and issues the certificate.
	 */
	public ConfirmacaoDespesaReceita confirmaDespesasReceitas(DespesaReceita despesaReceita, SeguroOpcionalImprimir seguro, String complemento,
			String bilheteiro, String tipo) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return seguros.emitir(despesaReceita, seguro, bilheteiro == null ? acessos.logado() : bilheteiro);
	}

	public SeguroOpcionalImprimir recuperarDadosSeguro(String origem, String numero, Date horaViagem) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return seguros.recuperar(origem, numero, horaViagem);
	}

	// Tabelas de referência (comandos SF): estado em Cadastros.

	private final ComandosSF comandosSF = new ComandosSF(Cadastros.getInstance());

	private final Vouchers vouchers = new Vouchers();

	public ComandosSF getComandosSF() {
		return comandosSF;
	}

	/**
	 * Código de cada tabela de referência que o tipo de usuário recebe -> data da sua última alteração no grupo. Os
	 * comandos SF seguintes respondem por esse grupo.
	 */
	public Map<String, String> consultarDatasTabelasSF(String grupo, String tipoUsuario)
			throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		Cadastros cadastros = Cadastros.getInstance();
		Map<String, String> datas = cadastros.datas(grupo, tipoUsuario);
		cadastros.sessao(grupo, cadastros.getUsuarioSessao());
		return datas;
	}

	public Voucher validarVoucher(String codigo) throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return vouchers.validar(Cadastros.getInstance().getGrupoSessao(), codigo);
	}

	public Map<Integer, String> consultarCaixa() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return caixas.consultar(acessos.logado());
	}

	public Map<Integer, String> consultarCaixa(String bilheteiro) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return caixas.consultar(bilheteiro);
	}

	public Map<Integer, String> fecharCaixa() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return caixas.fechar(acessos.logado());
	}

	public Map<Integer, String> fecharCaixa(String bilheteiro) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return caixas.fechar(bilheteiro);
	}

	public Map<Integer, String> consultarCaixaFechado(String bilheteiro, Date data, Integer sessao)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return caixas.consultarFechado(bilheteiro, data, sessao);
	}

	public Map<Integer, String> consultarFechamentoCaixa(Calendar de, Calendar ate, String agencia, String bilheteiro, String empresa, boolean resumo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return caixas.consultarFechamentos(de, ate, agencia, bilheteiro, empresa, resumo);
	}

	public Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> listaBilheteirosAgencia(String agencia, String grupo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return caixas.bilheteiros(agencia, grupo);
	}

	public BigDecimal consultarSaldoBilheteiro(String bilheteiro, String grupo) throws AS400Exception, ParseException {
		acessos.exigirLogin();
		return caixas.saldoBilheteiro(bilheteiro, grupo);
	}

	public BigDecimal consultarSaldoContaCorrente(String agencia, String grupo) throws AS400Exception, ParseException {
		acessos.exigirLogin();
		return caixas.saldoContaCorrente(agencia, grupo);
	}

	public Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> listarContaCorrente(String agencia, Date de, Date ate, Empresa empresa, String grupo)
			throws AS400Exception {
		acessos.exigirLogin();
		return caixas.contaCorrente(agencia, de, ate, empresa == null ? null : empresa.getCodigo(), grupo);
	}

	public Map<Integer, RelatorioItemPadrao> abrirRelatorioContaCorrente(AgenciaCtaCte item, String grupo) throws AS400Exception, AS400MensagemException {
		acessos.exigirLogin();
		return caixas.itensLancamento(item, grupo);
	}

	public Map<Integer, RelatorioItemPadrao> abrirRelatorioLoop(RelatorioItemPadrao item, String grupo) throws AS400Exception, AS400MensagemException {
		acessos.exigirLogin();
		return caixas.detalhe(item, grupo);
	}

	/**
	 * Posts, validates or removes (by the movement's modo) an expense or revenue in the seller's open session; a
	 * null seller is the logged user.
	 */
	public ConfirmacaoDespesaReceita confirmaDespesasReceitas(DespesaReceita despesaReceita, String bilheteiro)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return caixas.despesaReceita(despesaReceita, bilheteiro == null ? acessos.logado() : bilheteiro);
	}

	public GeracaoAtoCotepe gerarAtoCotepeIcms(String codEmpresa) throws AS400MensagemException, AS400Exception {
		return fiscal.gerarAtoCotepeIcms(codEmpresa);
	}

	public List<FiscalProdutos> transmiteAtoCotepeIcms() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return fiscal.transmiteAtoCotepeIcms();
	}

	// Depois da venda: consulta de passagens, passagem corrente, impressão, devolução e anulação (PosVenda), e o
	// formulário pré-impresso (PreImpressos).

	private final PosVenda posVenda = new PosVenda(servicos, bilhetes, vendas, caixas);

	private final PreImpressos preImpressos = new PreImpressos();

	/**
	 * Tipo "N" by passenger name, "D" by document, "P" by ticket number; the dates are those of issue.
	 */
	public List<ConsultaPassagemVO> fazerConsultaPassagem(Date de, Date ate, String tipo, String consulta) throws AS400Exception {
		acessos.exigirLogin();
		return posVenda.consultar(de, ate, tipo, consulta, Cadastros.getInstance().getGrupoSessao());
	}

	/**
	 * The lookups make the ticket the current one, which devolverPassagem and the exchange commands act on.
	 */
	public DadosPassagem consultaDadosPassagem(ConsultaPassagemVO consulta, String grupo) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return posVenda.consultar(consulta.getNumero(), grupo(grupo), false);
	}

	public DadosPassagem consultaDadosPassagemImpressao(ConsultaPassagemVO consulta, String agencia, Modalidade modalidade, String grupo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return posVenda.consultar(consulta.getNumero(), grupo(grupo), false);
	}

	public DadosPassagem consultaDadosPassagemReserva(ConsultaPassagemVO consulta, String grupo) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return posVenda.consultar(consulta.getNumero(), grupo(grupo), true);
	}

	public DadosPassagem consultarDadosPassagem(Integer origem, Integer destino, Integer servico, Calendar data, String poltrona, String numeroPassagem,
			Integer agencia, TipoConsultaPassagem tipoConsulta, TipoDevolucao tipoDevolucao, Modalidade modalidade, String grupo, String complemento)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return posVenda.consultar(servico, data, poltrona, numeroPassagem, grupo(grupo));
	}

	public ConfirmacaoVendaReservaPassagem imprimirBoleto(DadosPassagem dadosPassagem, Modalidade modalidade, String ccf, String coo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return posVenda.imprimir(dadosPassagem, modalidade, Cadastros.getInstance().getGrupoSessao());
	}

	public ConfirmacaoDevolucaoPassagem consultarInformacoesDevolucao(Integer origem, Integer destino, Integer servico, Calendar data, String poltrona,
			String numeroPassagem, Integer agencia, TipoDevolucao tipoDevolucao, String funcao, String grupo, String usuario)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return posVenda.condicoes(servico, data, poltrona, numeroPassagem, tipoDevolucao, grupo(grupo));
	}

	/**
	 * Refunds the current ticket (or voids it when its seat is blocked); the refund leaves the logged user's cash.
	 */
	public InformacaoDevolucaoPassagem devolverPassagem(String motivo) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		Bilhete bilhete = posVenda.devolver(motivo, acessos.logado());
		return new InformacaoDevolucaoPassagem(bilhete.numero, bilhete.certificadoSeguro != null, bilhete.certificadoSeguro);
	}

	/**
	 * The pre-printed stock printers of the logged user's agency.
	 */
	public List<ImpressorasItem> consultarImpressoras() throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		return preImpressos.consultar(Cadastros.getInstance().getGrupoSessao(), acessos.agenciaLogada());
	}

	public ConfiguracaoVenda trocaNumeroPreImpresso(ImpressorasItem impressora) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return preImpressos.trocarNumero(impressora, Cadastros.getInstance().getGrupoSessao());
	}

	/**
	 * The group the client sends, or the session's when it sends blanks.
	 */
	private static String grupo(String grupo) {
		return grupo == null || grupo.isBlank() ? Cadastros.getInstance().getGrupoSessao() : grupo.trim();
	}

	// Viagens: movimentos de um serviço, mudança de serviço, transferência de poltrona, mapa de viagem e relatórios.

	private final Viagens viagens = new Viagens(servicos, bilhetes, Cadastros.getInstance());

	public List<ItemAlterarServico> consultaAlterarServico(Integer servico, Date data, String grupo)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return viagens.movimentos(servico, data, grupo);
	}

	public void alterarServico(ItemAlterarServico item) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		viagens.alterar(item);
	}

	/**
	 * True when the ticket ntra, on seat poltrona, now sits on poltronaNova of the service on that date; it keeps its
	 * number (numeroNovo is that number or "00"). The connection ("1" the ticket's own trip, "2" another) changes
	 * nothing here.
	 */
	public boolean transferirPoltrona(String conexao, String ntra, Integer servico, Date data, String poltronaNova, String poltrona,
			String numeroNovo) {
		try {
			acessos.exigirLogin();
		} catch (AS400Exception e) {
			return false;
		}
		return viagens.transferir(ntra, servico, data, poltronaNova, poltrona);
	}

	/**
	 * grupo: the session group's description (its code); usuario: who issues the map.
	 */
	public Map<Integer, String> confirmarMapaDeViagem(MapaDeViagemVO mapa, String grupo, String usuario)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return viagens.mapa(mapa, grupo, usuario);
	}

	/**
	 * diaSemana: 1 (Monday) to 7, blank for every day.
	 */
	public Map<Integer, String> relatorioEsquemaOperacionalTrechoPrecoFaixa(Localidade de, Localidade para, String grupo, String diaSemana)
			throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return viagens.esquemaOperacional(de, para, grupo, diaSemana);
	}

	public Map<Integer, String> relatorioTaxaEmbarque(RelatorioTaxaEmbarque filtro) throws AS400Exception, AS400MensagemException, AS400TimeOutException {
		acessos.exigirLogin();
		return viagens.taxaEmbarque(filtro, Cadastros.getInstance().getGrupoSessao());
	}

}
