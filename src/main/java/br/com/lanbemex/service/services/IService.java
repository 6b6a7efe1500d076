package br.com.lanbemex.service.services;

import java.io.Serializable;

/**
 * Base dos serviços do aplicativo (as implementações declaram serialVersionUID).
 */
public interface IService extends Serializable {

}
