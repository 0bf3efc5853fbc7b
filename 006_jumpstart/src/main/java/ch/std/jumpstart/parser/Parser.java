package ch.std.jumpstart.parser;

import java.util.Map;

/**
 * parses an object from its JSON map
 *
 * @param <T> type of the parsed object
 */
public interface Parser<T> {

	T parse(Map<String, Object> map);
}
