package br.com.lanbemex.rjfx.time;

import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;

import javax.inject.Singleton;

/**
 * Utilitários de data e hora, injetados com @RJTimeUtilsQualifier.
 */
@Singleton
@RJTimeUtilsQualifier
public class RJTimeUtils {

}
