package webui;

/**
 * Stand-in for AgentWeb's holder of the page loading dialog; it holds none.
 */
public class AgentDialogHolder {

    public Object dialog;
}
