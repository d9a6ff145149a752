/*
 * Stand-in for the quotes web service (its one method that the app calls, Synchroniz_Quotes),
 * which cannot be reached here. It serves the quotes of quotes.tsv beside it (id, topic, quote,
 * author, tab-separated) on 127.0.0.1.
 *
 * Run: java stubs/webservice/QuotesWebService.java 8080
 * and start the app with -Dquotes.service.url=http://127.0.0.1:8080/QuotesWebService.asmx/
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class QuotesWebService {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Path.of(System.getProperty("quotes.data", "stubs/webservice/quotes.tsv"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			boolean found = exchange.getRequestMethod().equals("POST")
					&& exchange.getRequestURI().getPath().endsWith("/Synchroniz_Quotes");
			byte[] body = found ? newerThan(lastId(form), Files.readAllLines(data, StandardCharsets.UTF_8))
					.getBytes(StandardCharsets.UTF_8) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Quotes web service stand-in on http://127.0.0.1:" + port + "/QuotesWebService.asmx/");
	}

	/** The Quotesid form field; a missing or empty one asks for every quote. */
	static long lastId(String form) {
		for (String pair : form.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue[0].equals("Quotesid") && nameValue.length == 2 && !nameValue[1].isEmpty())
				return Long.parseLong(URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8).trim());
		}
		return 0;
	}

	/** The quotes whose id is above lastId, in id order, as the JSON array that the app reads. */
	static String newerThan(long lastId, List<String> lines) {
		StringBuilder json = new StringBuilder("[");
		lines.stream().filter(line -> !line.isBlank()).map(line -> line.split("\t"))
				.filter(row -> Long.parseLong(row[0]) > lastId)
				.sorted((a, b) -> Long.compare(Long.parseLong(a[0]), Long.parseLong(b[0])))
				.forEach(row -> json.append(json.length() > 1 ? "," : "")
						.append("{\"Quotes_id\":\"").append(row[0])
						.append("\",\"Topic_name\":\"").append(escape(row[1]))
						.append("\",\"Quotes\":\"").append(escape(row[2]))
						.append("\",\"Auther\":\"").append(escape(row[3])).append("\"}"));
		return json.append("]").toString();
	}

	static String escape(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
