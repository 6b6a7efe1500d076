/*
 * Qualifier with no members, kept at runtime so CDI can match it; AndroidSyncProducer.produzir
 * uses it to supply a fresh Conector at each injection point.
 */
package br.com.lanbemex.androidconnect;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RUNTIME)
@Target({ FIELD, PARAMETER, METHOD, TYPE })
public @interface AndroidSync {

}
