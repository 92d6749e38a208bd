/*
 * Callback contract that receives one selected index as an int position.
 */
package app.listener;

public interface IndexCallback {
    void select(int position);
}
