/*
 * Serves /auto/cities by returning the names from the in-memory list that contain the "value"
 * parameter, ignoring case; the database is not queried.
 */
package ch.std.console.rest;

import ch.std.console.beans.CitiesBean;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CityAutoCompleteController {
 
    @RequestMapping("/auto/cities")
    public List<String> autoComplete(@RequestParam("value") String value) {
        return new CitiesBean().find(value);
    }
}
