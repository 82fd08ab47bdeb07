/*
 * Adapts Logger2 onto java.util.logging, passing each level and message through unchanged and
 * attaching the exception when one is given.
 */
package log;

import java.util.logging.Level;
import java.util.logging.Logger;

import logging.gate.Logger2;

/**
 * Logger2 that writes straight to a java.util.logging logger of the given name.
 */
public final class BasicLogger implements Logger2 {
  public final Logger logger;

  public BasicLogger(String name) {
    // Logger.getLogger returns the shared logger for a name, so instances with equal names write
    // through one logger.
    this.logger = Logger.getLogger(name);
  }

  @Override
  public final void log(Level level, String message) {
    this.logger.log(level, message);
  }

  @Override
  public final void logWithException(Level level, String message, Exception exception) {
    this.logger.log(level, message, exception);
  }
}
