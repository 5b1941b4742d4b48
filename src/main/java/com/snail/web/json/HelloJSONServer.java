/*
 * Starts a JSON-RPC endpoint on the loopback interface, with port 8080 unless the first argument
 * gives another. Each request body goes to a JsonRpcBasicServer that wraps a HelloJSON instance,
 * and whatever it writes is sent back.
 */
package com.snail.web.json;

import com.googlecode.jsonrpc4j.JsonRpcBasicServer;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** Serves HelloJSON as JSON-RPC 2.0 over HTTP: each POST body to /json is one request. */
public final class HelloJSONServer {

	public static void main(String[] args) throws Exception {
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		final JsonRpcBasicServer rpc = new JsonRpcBasicServer(new HelloJSON());
		// Binding to the loopback address keeps the endpoint unreachable from other hosts. A
		// backlog of 0 lets the system choose its default.
		final HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/json", exchange -> {
			// The reply is buffered first because sendResponseHeaders needs its byte length before
			// any body is written.
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			rpc.handleRequest(exchange.getRequestBody(), out);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			// The status is 200 even when the call fails, because JSON-RPC errors travel inside
			// the body.
			exchange.sendResponseHeaders(200, out.size());
			exchange.getResponseBody().write(out.toByteArray());
			exchange.close();
		});
		http.start();
		System.out.println("Serving HelloJSON at http://127.0.0.1:" + port + "/json");
	}
}
