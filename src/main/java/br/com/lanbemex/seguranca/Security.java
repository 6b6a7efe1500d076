package br.com.lanbemex.seguranca;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;

//Indica que é uma annotation é um qualifier
@javax.inject.Qualifier 
//A annotation deve ficar disponível na JVM durante a execução do programa
@java.lang.annotation.Retention(value = RetentionPolicy.RUNTIME)

//Indica que a annotation pode ser associada a qualquer campo, método ou classe
@java.lang.annotation.Target(value = { ElementType.FIELD, ElementType.METHOD, ElementType.TYPE })
public @interface Security {

}
