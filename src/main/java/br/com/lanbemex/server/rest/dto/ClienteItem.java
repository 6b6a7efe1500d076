/*
 * Empty JSON target. ignoreUnknown lets Jackson discard every incoming property without error.
 */
package br.com.lanbemex.server.rest.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClienteItem {
}
