/*
 * Builds an RJWebTarget for each CDI injection point that asks for a RestClient-qualified target.
 * The target carries the RestClient value string. The value is looked for among the injection
 * point's qualifiers first, then on the injected element itself.
 */
package br.com.lanbemex.util.rest;

import br.com.lanbemex.util.rest.client.RJWebTarget;
import br.com.lanbemex.util.rest.client.RestClient;

import java.lang.annotation.Annotation;
import java.util.Optional;

import javax.enterprise.inject.Default;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.Annotated;
import javax.enterprise.inject.spi.InjectionPoint;

public class RJRestProducer {
		
	
	@Produces
	@RestClient
	@Default
	public RJWebTarget createRjRestClient(InjectionPoint injectionPoint) {
		//Tenta obter a anotação RestClient do  Qualifiers
		Optional<Annotation> restAnnotation = injectionPoint.getQualifiers()
				.stream()
				.filter(qualifier -> RestClient.class.equals(qualifier.annotationType()))
				.findFirst();
		//Se não achou a anotação pelos qualifiers tentas pegar através do método getAnnotated
		if (restAnnotation.isPresent() == false) {
			// This path covers a RestClient annotation placed on the injected element that was not
			// reported among the qualifiers.
			Annotated annotated = injectionPoint.getAnnotated();
			RestClient restClientAnnotation = annotated.getAnnotation(RestClient.class);
			return new RJWebTarget(restClientAnnotation.value());
		} else {
			Annotation annotation = restAnnotation.get();
			// The qualifier was matched by annotation type, so this cast always succeeds.
			RestClient restClientAnnotation = (RestClient) annotation;
			return new RJWebTarget(restClientAnnotation.value());
		}
		
		
	
	}
	
}
