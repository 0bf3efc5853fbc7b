package ch.std.jumpstart.beans;

import java.util.ArrayList;
import java.util.List;

public class CitiesBean {
    private static List<String> cities = new ArrayList<>();

    // Initialisieren, um einige Treffer zu haben
    static {
        cities.add("Aarau");
        cities.add("Basel");
        cities.add("Bern");
        cities.add("Brig");
        cities.add("Genf");
        cities.add("Lausanne");
        cities.add("Neuenburg");
        cities.add("Sion");
        cities.add("Solothurn");
        cities.add("Zuchwil");
        cities.add("Bad Zurzach");
        cities.add("Bad Ragaz");
    }

    /**
     * Der Parameter find wird mit allen vorhandenen Städten verglichen. Wenn für
     * die gefunden Stadt der Anfang eines Wortes mit find übereinstimmt, wird diese
     * Stadt in der Liste der Rückgabewerte eingetragen.
     * 
     * @param find
     *            Zeichenfolge, mit der die Städte verglichen werden
     * @return Liste mit passenden Städtenamen
     */
    public List<String> find(String find) {
        List<String> foundCities = new ArrayList<>();

        for (String city : cities) {
            // Splitting at non-word characters lets any word match, so "rag" finds "Bad Ragaz".
            String[] words = city.split("\\W+"); // Wörter der Stadt
            for (String word : words) {
                // Case is ignored on both sides; an empty find matches every city, and a null find
                // throws.
                if (word.toLowerCase().startsWith(find.toLowerCase())) {
                    foundCities.add(city);
                    // Stop at the first matching word so each city is added only once.
                    break;
                }
            }
        }

        return foundCities;
    }

}
