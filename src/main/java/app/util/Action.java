/*
 * Callback with no input and no result, used by UiHelper's confirm dialog.
 */
package app.util;

/**
 * Argument-free action, so it can be written as a lambda.
 */
public interface Action {
  void run();
}
