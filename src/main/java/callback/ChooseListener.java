package callback;

/**
 * The chooser dialog that holds a SetChooseAdapter list; a tapped row is applied through the
 * dialog's own listener.
 */
public interface ChooseListener {
}
