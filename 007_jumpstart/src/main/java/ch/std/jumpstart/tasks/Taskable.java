package ch.std.jumpstart.tasks;

/**
 * Interface für Aufgaben
 */
public interface Taskable {

    /**
     * Ausführen der Logik.
     * 
     * @throws Exception
     *             Beliebiger Fehler
     */
    public void run() throws Exception;
}
