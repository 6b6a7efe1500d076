package br.com.lanbemex.utils;

/**
 * Utilitário injetado pela emissão central da venda embarcada, que não chama nenhum dos seus métodos.
 */
public class MoneyUtils {

}
