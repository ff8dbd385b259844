// Stand-in for the toolkit's stream library, written from this app's calls: reads a stream on a background thread and writes to it.
package anywheresoftware.b4a.randomaccessfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

/**
 * Raises _(event)_newdata(bytes) on the main looper for what it reads. In prefix mode each message, both ways, is framed
 * by a 4-byte length in the given byte order. Given an input stream it reads it, whether or not the screen has a
 * NewData sub for it; a null input stream makes a stream that only writes.
 */
public class AsyncStreams {
	private OutputStream out;
	private boolean prefix;
	private ByteOrder order;

	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		start(ba, in, out, eventName, false, false);
	}

	public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
		start(ba, in, out, eventName, true, bigEndian);
	}

	private void start(final BA ba, final InputStream in, OutputStream out, String eventName, boolean prefix, boolean bigEndian) {
		this.out = out;
		this.prefix = prefix;
		this.order = bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
		final String event = eventName.toLowerCase(BA.cul) + "_newdata";
		if (in == null)
			return;
		Thread reader = new Thread(() -> {
			try {
				DataInputStream data = new DataInputStream(in);
				byte[] buffer = new byte[8192];
				while (true) {
					byte[] message;
					if (this.prefix) {
						byte[] header = new byte[4];
						data.readFully(header);
						message = new byte[ByteBuffer.wrap(header).order(order).getInt()];
						data.readFully(message);
					} else {
						int n = data.read(buffer);
						if (n < 0)
							return;
						message = Arrays.copyOf(buffer, n);
					}
					BA.handler.post(() -> ba.raiseEvent(AsyncStreams.this, event, message));
				}
			} catch (IOException e) {
				// the stream was closed
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	public boolean IsInitialized() {
		return out != null;
	}

	/**
	 * B4A's AsyncStreams queues writes for its own thread and raises _error on failure, while this
	 * stub writes on the caller's thread and drops errors.
	 */
	public void Write(byte[] data) {
		try {
			if (prefix)
				out.write(ByteBuffer.allocate(4).order(order).putInt(data.length).array());
			out.write(data);
			out.flush();
		} catch (IOException e) {
			// the stream was closed
		}
	}
}
