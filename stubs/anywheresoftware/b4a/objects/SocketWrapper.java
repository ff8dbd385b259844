// Stand-in for the toolkit's network library, written from this app's calls: a TCP client socket.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	private Socket socket;
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		socket = new Socket();
	}

	/** Connects on a background thread, then raises _(event)_connected(success) on the main looper. */
	public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
		final Socket s = socket;
		new Thread(() -> {
			boolean success;
			try {
				s.connect(new InetSocketAddress(host, port), timeoutMs);
				success = true;
			} catch (IOException e) {
				success = false;
			}
			final boolean result = success;
			BA.handler.post(() -> ba.raiseEvent(SocketWrapper.this, eventName + "_connected", result));
		}).start();
	}

	/** Safe on a socket never initialized or already closed. */
	public void Close() {
		if (socket == null)
			return;
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}
}
