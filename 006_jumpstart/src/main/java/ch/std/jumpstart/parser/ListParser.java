package ch.std.jumpstart.parser;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * parses a list of JSON maps with the element parser
 *
 * @param <T> type of the parsed elements
 */
public class ListParser<T> {

	private Parser<T> parser;

	public ListParser(Parser<T> parser) {
		this.parser = parser;
	}

	public List<T> parse(List<Map<String, Object>> list) {
		return list.stream().map(map -> parser.parse(map)).collect(Collectors.toList());
	}
}
