/*
 * Starts the Spring Boot application, which scans this package and the packages below it for
 * controllers, entities and repositories.
 */
package ch.std.jumpstart;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Startet die Anwendung.
 */
@SpringBootApplication
public class JumpstartApplication {

    public static void main(String[] args) {
        SpringApplication.run(JumpstartApplication.class, args);
    }
}
