package app.common;

/** A generic callback interface. */
public interface Callback<T> {

  /** Accept the given value. */
  void accept(T t);
}
