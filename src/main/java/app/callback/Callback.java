/*
 * Callback that hands one value of type DTO to its receiver.
 */
package app.callback;

public interface Callback<DTO> {
  void accept(DTO data);
}
