package br.com.lanbemex.model.sessao;

/**
 * Parâmetros do sistema na sessão: tempos (em segundos) e tamanho do reenvio do cache REST.
 */
public class ParametrosSistema {

	private int inicioCacheSegundos = 30;
	private int peridiocidadeCacheSegundos = 60;
	private int tamanhoCacheRest = 50;

	public int getInicioCacheSegundos() {
		return inicioCacheSegundos;
	}

	public void setInicioCacheSegundos(int inicioCacheSegundos) {
		this.inicioCacheSegundos = inicioCacheSegundos;
	}

	public int getPeridiocidadeCacheSegundos() {
		return peridiocidadeCacheSegundos;
	}

	public void setPeridiocidadeCacheSegundos(int peridiocidadeCacheSegundos) {
		this.peridiocidadeCacheSegundos = peridiocidadeCacheSegundos;
	}

	public int getTamanhoCacheRest() {
		return tamanhoCacheRest;
	}

}
