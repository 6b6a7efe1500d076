package br.com.lanbemex.util.cache.locales;

import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;

import java.io.Serializable;
import java.util.Map;

public interface FilterTabelasLocales<C extends Serializable, T extends IHasCodeAndDescription<C>> {

	/**
	 * Retorna um cópia do mapa informado após aplicar os filtros
	 * @param map Mapa base de onde será aplicado o filtro
	 * @return Cópia filtrada do mapa
	 */
	public Map<C, T> filter(Map<C, T> map);
	
}
