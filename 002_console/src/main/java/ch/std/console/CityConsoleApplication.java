/*
 * Runs as a Spring Boot command-line program: the run callback seeds the city table from the fixed
 * name list, logs each city read back with findAll, then deletes the rows again. Setup must come
 * before the read, and teardown removes what setup wrote.
 */
package ch.std.console;

import ch.std.console.beans.CitiesBean;
import ch.std.console.context.CustomAppContext;
import ch.std.console.jpa.City;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CityConsoleApplication implements CommandLineRunner {

	Logger logger = LoggerFactory.getLogger(CityConsoleApplication.class);
	
	public static void main(String[] args) { 
		// SpringApplication.run invokes command-line runners before returning, so closing the
		// context here ends the program once run has finished.
		SpringApplication.run(CityConsoleApplication.class, args).close();
	}

	/* (non-Javadoc)
	 * @see org.springframework.boot.CommandLineRunner#run(java.lang.String[])
	 */
	@Override
	public void run(String... args) throws Exception {
		
		CitiesBean.setup();
		
		List<City> cityList = CustomAppContext.getCurrentContext().getRepositoryContext().getCityRepository().findAll();
	
		for (City city : cityList) {
			logger.info("city = " + city);
		}
	
		CitiesBean.teardown();
	}
}
