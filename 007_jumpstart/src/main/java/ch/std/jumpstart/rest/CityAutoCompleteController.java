package ch.std.jumpstart.rest;

import ch.std.jumpstart.beans.CitiesBean;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CityAutoCompleteController {

    /**
     * Liefert die Städte aus {@link CitiesBean}, bei denen ein Wort mit value beginnt.
     * 
     * @param value
     *            gesuchter Wortanfang
     * @return passende Städtenamen
     */
    @GetMapping("/auto/cities")
    public List<String> autoComplete(@RequestParam("value") String value) {
        return new CitiesBean().find(value);
    }
}
