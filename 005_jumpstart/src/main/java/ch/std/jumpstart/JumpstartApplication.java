/*
 * Starts the Spring Boot application. Once the context is ready, the runner fills the City table
 * from CitiesBean's list of names.
 */
package ch.std.jumpstart;

import ch.std.jumpstart.beans.CitiesBean;
import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.repository.CityRepository;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class JumpstartApplication {

	public static void main(String[] args) {
		SpringApplication.run(JumpstartApplication.class, args);
	}

	/**
	 * Stores all cities from {@code CitiesBean} in the database.
	 */
	@Bean
	public CommandLineRunner setup(CityRepository cityRepository) {
		// Runs on each start and saves one new City per name, each with a generated id. Nothing
		// checks for rows already stored.
		return args -> CitiesBean.getCities().forEach(name -> cityRepository.save(new City(name)));
	}
}
