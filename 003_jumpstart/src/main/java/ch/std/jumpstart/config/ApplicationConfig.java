/*
 * Defines a single ModelMapper bean, so Spring injects the same mapper wherever one is needed.
 */
package ch.std.jumpstart.config;

import org.modelmapper.ModelMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ApplicationConfig {

	@Bean
	public ModelMapper modelMapper() {
		return new ModelMapper();
	}
}
