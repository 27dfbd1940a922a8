/*
 * Forwarding InputStream that turns read and skip failures into stored exceptions and keeps
 * released instances in a shared static queue for reuse. The wrapped stream must be set before any
 * call. Read failures return -1, so callers must check exception to tell a failure from end of
 * stream. Available, close, mark and reset still throw.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * An {@link InputStream} that wraps another stream and catches and stores any {@link IOException}s
 * that occur during reads.
 */
public class PooledInputStream extends InputStream {
  /**
   * Shared by all instances; access is synchronized on the queue itself, because ArrayDeque is not
   * thread-safe.
   */
  public static final Queue<PooledInputStream> pool;

  public InputStream wrapped;
  public IOException exception;

  static {
    pool = new ArrayDeque<>(0);
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  @Override
  public void mark(int readLimit) {
    wrapped.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read(byte[] buffer) {
    try {
      return wrapped.read(buffer);
    } catch (IOException e) {
      exception = e;
      // Mimics end of stream so that loops reading until -1 stop on an error.
      return -1;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) {
    try {
      return wrapped.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      // Reports that nothing was skipped when skipping fails.
      return 0;
    }
  }

  /**
   * Clears both fields before queueing, so a reused instance carries no stale exception or stream.
   * Calls made after release throw NullPointerException.
   */
  public void release() {
    exception = null;
    wrapped = null;
    synchronized (pool) {
      pool.offer(this);
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    try {
      return wrapped.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
      return -1;
    }
  }

  @Override
  public int read() {
    try {
      return wrapped.read();
    } catch (IOException e) {
      exception = e;
      return -1;
    }
  }
}
