/*
 * Wraps another Logger2 and forwards both log calls only while enabled is true. enabled starts
 * true and, as a public field, can be switched at any time to silence or resume output.
 */
package logging.gate;

import java.util.logging.Level;

import log.BasicLogger;

public final class GatedLogger implements Logger2 {
  public final Logger2 delegate;
  public boolean enabled;

  /**
   * BasicLogger is stored in a Logger2 field, so it must implement Logger2.
   */
  public GatedLogger(BasicLogger delegate) {
    this.enabled = true;
    this.delegate = delegate;
  }

  @Override
  public final void log(Level level, String message) {
    if (this.enabled) {
      this.delegate.log(level, message);
    }
  }

  @Override
  public final void logWithException(Level level, String message, Exception exception) {
    if (this.enabled) {
      this.delegate.logWithException(level, message, exception);
    }
  }
}
