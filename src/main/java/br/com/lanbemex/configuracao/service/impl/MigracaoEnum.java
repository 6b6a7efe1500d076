/*
 * Maps the 1-based line positions of the old configuration file to ConfiguracaoVO setters. Each
 * constant holds the position, the field name the setter name is built from, the setter's
 * parameter type and a label for log messages. The parameter type also decides how fileToObject
 * parses the line, and positions absent from the table are ignored.
 */
package br.com.lanbemex.configuracao.service.impl;

import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;

import java.lang.reflect.Method;

public enum MigracaoEnum {
    /**
     * Ids are unique, so getById finds at most one constant per position. Ids 4 and 44 both reach
     * setPortaA, so when both parse, the value from 44 wins because it is read later.
     */
    COD_PV(1, "codPV", String.class, "Codigo do PV"), NUM_AUT(2, "nroAutorizacao", String.class, "Numero de controle"), HOST(3, "hostRemoto", String.class, "IP do servidor"), PORT(4, "portaA", Integer.class,
	    "Port 1"), TROCO_AUTO(18, "calculoTrocoAuto", Boolean.class, "Calcula troco"), SEPA_DECI(21, "separacaoDecimal", String.class, "Separador decimal"), IMP_CUPOM(22, "impCupomPassagem", Boolean.class,
		    "Imprime cupom na passagem"), PRE_IMP_INI(23, "preImpressoInicial", Boolean.class, "Solicita preimpreso no inicio do programa"), CON_SERV_NOVA(24, "consultaServicoNova", Boolean.class,
			    "Consulta de servicos Nova"), SCOPE(26, "scope", Boolean.class, "Scope"), SOFT_EXPRESS(27, "softExpress", Boolean.class, "SoftExpress"), SALVA_PASSAGEIRO(28, "guardarUltimoPassageiro",
				    Boolean.class, "Guardar Nome passagerio"), LIMPA_PASS(36, "limparDadosPassageiroVenda", Boolean.class, "Limpar dados passageiro em cada venda"), DEF_GUARDA_CLIENTE(37, "defaultGuardarCliente",
					    Boolean.class, "Default para guardar cliente"), PRO_DATA(42, "proData", Boolean.class, "Prodata"), PORTAS(44, "porta", Integer.class,
						    "Portas de conexao ao host"), TRANSDATA(45, "transData", Boolean.class, "Transdata"), RIOCARD(47, "rioCard", Boolean.class, "Riocard"), COD_BARRA(48, "leitorCodBarras",
							    Boolean.class, "Leitor Codigo barras bematech"), PAYPAL(49, "payPal", Boolean.class, "Paypal"), DEF_SEG_OPC(50, "defaultSeguroOpcional", Boolean.class,
								    "Default para seguro opcional"), COMP_IMP_POST(51, "comprovanteImpressaoPost", Boolean.class, "Imprimir comprovante de impressao posterior"), COMP_DEV_IMP_POST(52,
									    "comprovanteDevImpPost", Boolean.class, "Imprimir comprovante de devolucao Imp.Posterior"), VOUCHER_IMP_ANT(53, "voucherImpressaoAntigo", Boolean.class,
										    "Voucher Impressao Antigo"), IMP_40COLS(56, "imp40Cols", Boolean.class, "Imp.40 Cols"), COR(57, "cor", Integer.class, "Color escolhida");

    private int id;
    private String fieldName;
    private Class paramClass;
    private String info;

    private MigracaoEnum(int id, String fieldName, Class paramClass, String info) {
	this.id = id;
	this.fieldName = fieldName;
	this.paramClass = paramClass;
	this.info = info;
    }

    public String getFieldName() {
	return fieldName;
    }

    public int getId() {
	return id;
    }

    public Class getParamClass() {
	return paramClass;
    }

    /**
     * E.g. PORTAS gives "(44) Portas de conexao ao host".
     */
    public String getInfo() {
	return "(" + id + ") " + info;
    }

    /**
     * Upper-cases the first letter of fieldName and appends only the first non-empty suffix, then
     * looks up that setter declared on ConfiguracaoVO itself with exactly paramClass. E.g. COD_PV
     * gives setCodPV(String), and PORTAS with "B" gives setPortaB(Integer). A missing method comes
     * out wrapped in a plain Exception.
     */
    public Method getSETMethod(String... posFix) throws Exception {
	String nome = (fieldName.charAt(0) + "").toUpperCase() + fieldName.substring(1);
	if (posFix != null && posFix.length > 0 && posFix[0] != null && !posFix[0].isEmpty()) {
	    nome += posFix[0];
	}
	try {
	    return ConfiguracaoVO.class.getDeclaredMethod("set" + nome, paramClass);
	} catch (NoSuchMethodException | SecurityException e) {
	    throw new Exception(e);
	}

    }

    /**
     * A linear scan that returns the matching constant, or null when no id matches.
     */
    public static MigracaoEnum getById(int id) {
	for (MigracaoEnum e : values()) {
	    if (e.getId() == id)
		return e;
	}
	return null;
    }
}
