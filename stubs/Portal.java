/**
 * Stand-in for the app's portal, http://portal.example/api/ (JDK only). Start it from the project
 * directory: java stubs/Portal.java [RECORD_FILE]
 * It listens on 127.0.0.1 port 80; Java finds it there through -Djdk.net.hosts.file=stubs/hosts.
 * - SendOTP.php (Mobile, Otp): logs the SMS it would send.
 * - SaveOtpMobile.php (Mobile): records the number as verified in RECORD_FILE (default
 *   target/verified-mobiles.txt), one a line, and logs it.
 * - getNotiificationBlock.php: the notifications of stubs/notifications.txt as [{"block": ...}].
 * - getNotification.php: the same notifications as a plain page.
 * It logs to standard output.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Portal
{
	static Path record;

	public static void main(String[] args) throws IOException
	{
		record = Paths.get(args.length > 0 ? args[0] : "target/verified-mobiles.txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/api/", Portal::handle);
		server.start();
		log("Portal stand-in on http://127.0.0.1:80/api/");
	}

	static void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = readForm(exchange);
		String type = "text/plain";
		String answer;
		if(path.equals("/api/SendOTP.php"))
		{
			log("SMS to " + form.get("Mobile") + ": Your Hello2Health OTP is " + form.get("Otp"));
			answer = "OTP sent";
		}
		else if(path.equals("/api/SaveOtpMobile.php"))
		{
			Files.createDirectories(record.toAbsolutePath().getParent());
			Files.writeString(record, form.get("Mobile") + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			log("Verified mobile " + form.get("Mobile"));
			answer = "Mobile saved";
		}
		else if(path.equals("/api/getNotiificationBlock.php"))
		{
			StringBuilder json = new StringBuilder("[");
			for(String[] n : notifications())
			{
				json.append(json.length() > 1 ? "," : "").append("{\"block\":\"").append(n[0].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
			}
			answer = json.append("]").toString();
			type = "application/json";
		}
		else if(path.equals("/api/getNotification.php"))
		{
			StringBuilder page = new StringBuilder("<html><body>");
			for(String[] n : notifications())
			{
				page.append("<h3>").append(escape(n[0])).append("</h3><p>").append(escape(n.length > 1 ? n[1] : "")).append("</p>");
			}
			answer = page.append("</body></html>").toString();
			type = "text/html";
		}
		else
		{
			log("Not found: " + path);
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		log(exchange.getRequestMethod() + " " + path + " -> " + answer);
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	// The app posts application/x-www-form-urlencoded fields in ISO-8859-1.
	static Map<String, String> readForm(HttpExchange exchange) throws IOException
	{
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for(String pair : body.split("&"))
		{
			int eq = pair.indexOf('=');
			if(eq > 0)
			{
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.ISO_8859_1),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
			}
		}
		return form;
	}

	// Lines "block|message" of stubs/notifications.txt; "#" starts a comment line.
	static List<String[]> notifications() throws IOException
	{
		List<String[]> list = new ArrayList<>();
		for(String line : Files.readAllLines(Paths.get("stubs/notifications.txt"), StandardCharsets.UTF_8))
		{
			if(!line.isBlank() && !line.startsWith("#"))
			{
				list.add(line.split("\\|", 2));
			}
		}
		return list;
	}

	static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static synchronized void log(String line)
	{
		System.out.println(line);
		System.out.flush();
	}
}
