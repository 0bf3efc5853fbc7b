/*
 * JPA entity for a city name with a generated id. There is no setter, so the name is fixed by the
 * constructor.
 */
package ch.std.jumpstart.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class City {

	@Id
	@GeneratedValue
	private Long id;

	private String name;

	/**
	 * JPA needs this no-argument constructor to load rows.
	 */
	public City() {
	}

	public City(String name) {
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
