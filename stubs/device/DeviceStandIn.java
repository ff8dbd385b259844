// Stand-in for the Wi-Fi device the app talks to, not a rebuild of it: a plain TCP server on 127.0.0.1 that answers the app's requests.
package device;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads requests framed by a 4-byte little-endian length and answers each with raw bytes. It keeps a device password
 * and a hardware code. Activation is a licence check that stays in force: it is never granted here.
 */
public class DeviceStandIn {
	private final ServerSocket server;
	private final String hardwareCode;
	private volatile String password;
	private final AtomicInteger clients = new AtomicInteger();

	public DeviceStandIn(int port, String password, String hardwareCode) throws IOException {
		this.password = password;
		this.hardwareCode = hardwareCode;
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
	}

	public String password() {
		return password;
	}

	public DeviceStandIn start() {
		Thread acceptor = new Thread(() -> {
			try {
				while (true) {
					Socket client = server.accept();
					Thread t = new Thread(() -> serve(client));
					t.setDaemon(true);
					t.start();
				}
			} catch (IOException e) {
				// stopped
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
		return this;
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket client) {
		clients.incrementAndGet();
		try (Socket s = client) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			while (true) {
				byte[] header = new byte[4];
				in.readFully(header);
				byte[] request = new byte[ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt()];
				in.readFully(request);
				String answer = answer(new String(request, StandardCharsets.UTF_8));
				if (answer != null) {
					out.write(answer.getBytes(StandardCharsets.UTF_8));
					out.flush();
				}
			}
		} catch (IOException e) {
			// the app closed its connection
		} finally {
			clients.decrementAndGet();
		}
	}

	private String answer(String request) {
		if (request.contains("codebede"))
			return hardwareCode;
		int i = request.indexOf("CHANG");
		if (i >= 0) {
			password = valueAfter(request, i + 5);
			return "Changed";
		}
		i = request.indexOf("passw");
		if (i >= 0)
			return valueAfter(request, i + 5).equals(password) ? "Ready to use" : "Wrong password";
		if (request.contains("activ"))
			return clients.get() > 1 ? "teraffic" : "notokey";
		return null;
	}

	/** The text after a command, without the request's "^^^…\n" tail. */
	private static String valueAfter(String request, int start) {
		int end = request.length();
		while (end > start && (request.charAt(end - 1) == '^' || request.charAt(end - 1) == '\n'))
			end--;
		return request.substring(start, end);
	}

	/** Arguments: [port] [device password] [hardware code]; defaults 8080, 12345678, HW0042. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String password = args.length > 1 ? args[1] : "12345678";
		String code = args.length > 2 ? args[2] : "HW0042";
		new DeviceStandIn(port, password, code).start();
		System.out.println("Device stand-in on 127.0.0.1:" + port + ", password " + password + ", hardware code " + code);
		Thread.currentThread().join();
	}
}
