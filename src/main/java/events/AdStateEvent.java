package events;

/**
 * Posted by the reward ad: 0 the reward was granted, 1 no reward (failure or closed early), 2 closed
 * without reward.
 */
public class AdStateEvent {

    public int state;
}
