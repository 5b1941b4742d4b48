/*
 * Starts the real server once on port 18080 before any test, then posts hand-built JSON-RPC 2.0
 * requests with id 1 and compares the raw response text. Successful calls are checked against the
 * whole envelope, including the trailing newline, so key order and spacing in the serialized
 * result matter. Error cases check only for a substring.
 */
package com.snail.web.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;

/** Calls each HelloJSON job over HTTP as a JSON-RPC client does. */
public final class HelloJSONServerTest {

	@BeforeClass
	public static void start() throws Exception {
		// This port must match the one hard-coded in the URL used by call.
		HelloJSONServer.main(new String[] {"18080"});
	}

	private static String call(String method, String params) throws Exception {
		final HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/json").openConnection();
		connection.setDoOutput(true);
		// The method and params are pasted in unescaped, so params must already be valid JSON.
		// Here it is always an array of positional arguments.
		connection.getOutputStream().write(("{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"" + method
				+ "\",\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void assertResult(String result, String method, String params) throws Exception {
		// For example, result "\"Hello World!\"" expects {"jsonrpc":"2.0","id":1,"result":"Hello
		// World!"} followed by a newline.
		assertEquals("{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":" + result + "}\n", call(method, params));
	}

	@Test
	public void sayHello() throws Exception {
		assertResult("\"Hello World!\"", "sayHello", "[\"World\"]");
	}

	@Test
	public void sayList() throws Exception {
		assertResult("[\"linux\",\"apache\",\"php\",\"mysql\"]", "sayList", "[]");
	}

	@Test
	public void sayMap() throws Exception {
		assertResult("{\"FirstElement\":\"Enterprise\",\"SecondElement\":\"Constitution\","
				+ "\"ThirdElement\":\"Yamato\",\"FourthElement\":\"Melbourne\"}", "sayMap", "[]");
	}

	@Test
	public void sayBean() throws Exception {
		assertResult("{\"father\":{\"father\":null,\"mother\":null,\"name\":\"Bob\",\"age\":34},"
				+ "\"mother\":{\"father\":null,\"mother\":null,\"name\":\"Alice\",\"age\":32},"
				+ "\"name\":\"Kent\",\"age\":5}", "sayBean", "[]");
	}

	@Test
	public void sayErrId() throws Exception {
		// Only the code and message are pinned, so any further error fields may vary.
		assertTrue(call("sayErrId", "[]").contains("\"error\":{\"code\":-32001,\"message\":\"ERR01\""));
	}

	@Test
	public void sayNullPointer() throws Exception {
		// Only the start of the message is matched, so text after the exception name may vary.
		assertTrue(call("sayNullPointer", "[]").contains("\"message\":\"java.lang.NullPointerException"));
	}

	@Test
	public void setMap() throws Exception {
		assertResult("\"Kent is 5 years old. His father is Bob and mother is Alice.\"", "setMap",
				"[{\"Name\":\"Kent\",\"Age\":\"5\",\"Father\":\"Bob\",\"Mother\":\"Alice\"}]");
	}

	@Test
	public void setBean() throws Exception {
		assertResult("\"Alice brought Kent into the world 5 years ago.\"", "setBean",
				"[{\"name\":\"Kent\",\"age\":5,\"mother\":{\"name\":\"Alice\"}}]");
	}

	@Test
	public void setList() throws Exception {
		assertResult("\"Argument List is[a, b]\"", "setList", "[[\"a\",\"b\"]]");
	}
}
