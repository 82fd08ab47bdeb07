/*
 * A logger contract with two calls: a message at a Level, or a message with an exception.
 */
package logging.gate;

import java.util.logging.Level;

public interface Logger2 {
  void log(Level level, String message);

  void logWithException(Level level, String message, Exception exception);
}
