package br.com.lanbemex.messages;

/**
 * Textos da interface; injetado nos serviços que mostram mensagens.
 */
public class MessageControl {

}
