/*
 * Empty type; because of ignoreUnknown, Jackson skips unmapped JSON properties instead of failing.
 */
package br.com.lanbemex.ecf.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemEstado {
}
