/*
 * JPA entity for a city whose id can be set, so CityParser can rebuild a city that is already
 * stored. Equality uses id and name. So an unsaved city, with a null id, never equals a stored
 * city of the same name.
 */
package ch.std.jumpstart.jpa;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class City {

	@Id
	@GeneratedValue
	private Long id;

	private String name;

	public City() {
	}

	public City(String name) {
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so the hash code changes when save assigns the id.
		return Objects.hash(id, name);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof City)) {
			return false;
		}
		City other = (City) obj;
		return Objects.equals(id, other.id) && Objects.equals(name, other.name);
	}
}
