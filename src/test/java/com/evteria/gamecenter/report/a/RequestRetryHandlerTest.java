/*
 * Counts the connections an HTTP client using RequestRetryHandler opens against a local server
 * that reads each request and then closes without answering, either normally or by reset. A silent
 * close is expected to be retried once for both GET and POST, and a reset only for GET.
 */
package com.evteria.gamecenter.report.a;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.Test;

public class RequestRetryHandlerTest {
	/** How many times the request reaches a server that reads it and closes without answering. */
	private int executions(boolean reset, boolean post) throws Exception {
		try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			AtomicInteger connections = new AtomicInteger();
			// A GET request ends with the blank line after its headers, and a POST ends with its
			// body text, so the server closes only after the whole request has arrived.
			String end = post ? "body" : "\r\n\r\n";
			Thread thread = new Thread(() -> {
				try {
					while (true) {
						Socket socket = server.accept();
						connections.incrementAndGet();
						InputStream in = socket.getInputStream();
						StringBuilder request = new StringBuilder();
						int c;
						while (!request.toString().endsWith(end) && (c = in.read()) >= 0)
							request.append((char) c);
						// Lingering with a zero timeout makes close send a TCP reset instead of an
						// orderly close.
						if (reset)
							socket.setSoLinger(true, 0);
						socket.close();
					}
				} catch (IOException closed) {
				}
			});
			thread.start();
			String uri = "http://127.0.0.1:" + server.getLocalPort() + "/";
			HttpUriRequest request = new HttpGet(uri);
			if (post) {
				HttpPost postRequest = new HttpPost(uri);
				postRequest.setEntity(new StringEntity("body"));
				request = postRequest;
			}
			try (CloseableHttpClient client = HttpClients.custom().setRetryHandler(new RequestRetryHandler()).build()) {
				client.execute(request);
				fail("the server never answers");
			} catch (IOException expected) {
			}
			// Closing the server socket makes the pending accept throw, which ends the loop so
			// that join returns.
			server.close();
			thread.join();
			return connections.get();
		}
	}

	@Test
	public void noAnswerIsRetriedOnceEvenWithABody() throws Exception {
		assertEquals(2, executions(false, false));
		assertEquals(2, executions(false, true));
	}

	@Test
	public void resetIsRetriedOnlyWithoutABody() throws Exception {
		assertEquals(2, executions(true, false));
		assertEquals(1, executions(true, true));
	}
}
