/*
 * JPA entity for a city with a generated id and a settable name. CityAutoJpaCompleteController
 * returns it directly as JSON.
 */
package ch.std.jumpstart.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Eine Stadt in der Tabelle CITY.
 */
@Entity
public class City {

    /**
     * Null until the first save, when the persistence provider generates it.
     */
    @Id
    @GeneratedValue
    private Long id;

    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
